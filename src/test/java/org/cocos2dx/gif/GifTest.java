/*
 * Robolectric tests drive the two GIF viewers from the app's menu: GifHtmlActivity, which loads
 * each page's GIF into a WebView, and GifActivity, which downloads each GIF into slot files under
 * GIF_SDPATH and passes the file to Movie.decodeFile. Each test starts from the menu opened in
 * openTheMenu, then clicks buttons or replays swipes, and waits with Idle.until for background
 * work to settle before it asserts. The DecodedMovies shadow records every path handed to
 * Movie.decodeFile, so played() gives the file played last. Downloads are compared byte for byte
 * with the sources under Content.COPY, and some tests start a local HttpServer from
 * Content.withoutLength that serves files without a length.
 */
package org.cocos2dx.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renravel.App;
import com.renravel.Content;
import com.renravel.Idle;
import com.renravel.Touch;
import com.renravel.main.Common;
import com.renravel.main.RenravelActivity;
import com.renravel.nsjd.R;
import com.renravel.view.Topbar;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DecodedMovies.class)
public class GifTest {

    /**
     * Every expected page URL starts with this base; type 2's pages are p2/p1.gif, p2/p2.gif and
     * p2/p3.gif beneath it.
     */
    private static final String SITE = "http://res-server.example/res/";
    /**
     * A fresh menu activity per test; it is the context for the viewers' intents and the place
     * where started activities, such as the share chooser, are read back.
     */
    private RenravelActivity menu;

    @Before
    public void openTheMenu() throws Exception {
        menu = App.menu(App.NORMAL);
    }

    /**
     * App.open gives the intent that the menu's button for type 2 sends, so the viewer starts as a
     * user would start it; setup() runs create, start and resume before the activity is returned.
     */
    private GifHtmlActivity openHtml() throws Exception {
        Intent intent = App.open(menu, 2, GifHtmlActivity.class);
        return Robolectric.buildActivity(GifHtmlActivity.class, intent).setup().get();
    }

    /**
     * The viewer passes the GIF's own URL as the base URL of loadDataWithBaseURL, so the last such
     * call tells which page is on screen.
     */
    private static String shownUrl(GifHtmlActivity viewer) {
        WebView web = viewer.findViewById(R.id.gif);
        return shadowOf(web).getLastLoadDataWithBaseURL().baseUrl;
    }

    /**
     * A fromX larger than toX is a leftward swipe, which these tests expect to move forward; the
     * events go through the view's own dispatchTouchEvent.
     */
    private static void swipe(View view, float fromX, float toX) {
        Touch.swipe(view::dispatchTouchEvent, fromX, toX, 200);
    }

    @Test
    public void theHtmlViewerShowsThePageGifWithItsCaption() throws Exception {
        // The page shown on opening is page 1.
        GifHtmlActivity viewer = openHtml();
        assertEquals(SITE + "p2/p1.gif", shownUrl(viewer));
        // Besides the base URL, the loaded HTML must embed an IMG tag that points at the same GIF.
        assertTrue(shadowOf((WebView) viewer.findViewById(R.id.gif)).getLastLoadDataWithBaseURL()
                .data.contains("<IMG src=\"" + SITE + "p2/p1.gif\""));
        final TextView caption = viewer.findViewById(R.id.font);
        // The caption arrives after setup, so it is polled for up to 10000 ms rather than read at
        // once.
        Idle.until("the caption", 10000, () -> caption.getText().toString().equals("第一个动图"));
        // The page label uses two spaces between "NO" and the number.
        assertEquals("NO  1", ((TextView) viewer.findViewById(R.id.text_page)).getText().toString());
    }

    @Test
    public void theHtmlViewerMovesByButtonsAndSwipesAndRemembersThePage() throws Exception {
        // Walks forward 1 to 2 by button, 2 to 3 by a left swipe, and 3 back to 1 by another left
        // swipe, then checks that the first page resists both the back button and a right swipe.
        GifHtmlActivity viewer = openHtml();
        View web = viewer.findViewById(R.id.gif);
        viewer.findViewById(R.id.btn_next).performClick();
        assertEquals(SITE + "p2/p2.gif", shownUrl(viewer));
        swipe(web, 250, 100);
        assertEquals(SITE + "p2/p3.gif", shownUrl(viewer));
        swipe(web, 250, 100);
        assertEquals("forward wraps", SITE + "p2/p1.gif", shownUrl(viewer));
        viewer.findViewById(R.id.btn_last).performClick();
        // On the first page the back button only shows a toast and leaves the URL unchanged.
        assertTrue(ShadowToast.showedToast("已经是第一张图片"));
        assertEquals(SITE + "p2/p1.gif", shownUrl(viewer));
        // A rightward swipe on page 1 likewise leaves picturePage at 1.
        swipe(web, 100, 250);
        assertEquals(1, viewer.picturePage);

        viewer.findViewById(R.id.btn_next).performClick();
        final TextView caption = viewer.findViewById(R.id.font);
        Idle.until("the second caption", 10000, () -> caption.getText().toString().equals("第二个动图"));
        // The page reached is remembered: the menu's intent for type 2 now carries picturePage
        // "2".
        assertEquals("2", RenravelActivity.getIntent("2").getStringExtra("picturePage"));
    }

    @Test
    public void theHtmlViewerSavesAndSharesThePageShown() throws Exception {
        // Saves page 2, then shares it, and checks that the share offers the same file that was
        // saved.
        GifHtmlActivity viewer = openHtml();
        viewer.findViewById(R.id.btn_next).performClick();
        viewer.findViewById(R.id.btn_save).performClick();
        // The saved name joins the type folder and the file name with an underscore, p2 and p2.gif
        // giving p2_p2.gif.
        final File saved = new File(Common.save_sdpath, "p2_p2.gif");
        Idle.until("the saved gif", 10000, () -> ShadowToast.showedToast(
                "p2_p2.gif  下载完成    在文件夹：" + Common.save_file_name));
        assertTrue(Arrays.equals(Files.readAllBytes(new File(Content.COPY, "res/p2/p2.gif").toPath()),
                Files.readAllBytes(saved.toPath())));

        viewer.findViewById(R.id.btn_top_right).performClick();
        // The share works in the background, so the test waits until a started activity has been
        // recorded.
        Idle.until("the share chooser", 10000, () -> shadowOf(menu).peekNextStartedActivity() != null);
        // By the time the chooser starts, the latest dialog must have been dismissed.
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());
        // The started activity is a chooser that wraps the send intent under EXTRA_INTENT.
        Intent send = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(saved.getPath(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    /**
     * Builds GifActivity directly from the menu's type-2 intent and returns only when no download
     * is running and the label reads "NO  1", so every caller starts with page 1 played.
     */
    private GifActivity openByIntent() {
        Intent intent = RenravelActivity.getIntent("2").setClass(menu, GifActivity.class);
        final GifActivity viewer = Robolectric.buildActivity(GifActivity.class, intent).setup().get();
        Idle.until("the first gif", 10000, () -> !viewer.downloading
                && ((TextView) viewer.findViewById(R.id.text_page)).getText().toString().equals("NO  1"));
        return viewer;
    }

    /**
     * Throws IndexOutOfBoundsException if nothing has been decoded yet, because size() - 1 is then
     * -1.
     */
    private static String played() {
        return DecodedMovies.FILES.get(DecodedMovies.FILES.size() - 1);
    }

    private static byte[] bytes(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void theGifViewerDownloadsPlaysAndPrefetches() throws Exception {
        GifActivity viewer = openByIntent();
        File slots = new File(GifActivity.GIF_SDPATH);
        // Page 1 lands in slot p1.gif, and page 2 is fetched ahead into p2.gif before the opening
        // wait ends.
        assertTrue(Arrays.equals(bytes(new File(Content.COPY, "res/p2/p1.gif")), bytes(new File(slots, "p1.gif"))));
        assertTrue("the next page is fetched ahead",
                Arrays.equals(bytes(new File(Content.COPY, "res/p2/p2.gif")), bytes(new File(slots, "p2.gif"))));
        // A completed download leaves the second progress bar at 100 and the text at "100%".
        assertEquals(100, ((ProgressBar) viewer.findViewById(R.id.secondbar)).getProgress());
        assertEquals("100%", ((TextView) viewer.findViewById(R.id.text)).getText().toString());
        // File drops a trailing separator, so slots + "/p1.gif" matches the GIF_SDPATH + name form
        // that the slot test compares against.
        assertEquals(slots + "/p1.gif", played());

        viewer.findViewById(R.id.btn_next).performClick();
        // Waiting for picturePage_local as well as the downloading flag keeps the check from
        // passing before the move has begun; the slot test expects it to be step + 2 after each
        // next, so 3 here.
        Idle.until("page 2", 10000, () -> !viewer.downloading && viewer.picturePage_local == 3);
        assertEquals(slots + "/p2.gif", played());
        assertEquals("2", RenravelActivity.getIntent("2").getStringExtra("picturePage"));

        viewer.findViewById(R.id.btn_last).performClick();
        Idle.until("page 1 again", 10000, () -> !viewer.downloading && viewer.picturePage_local == 1
                && ((TextView) viewer.findViewById(R.id.text_page)).getText().toString().equals("NO  1"));
        // Going back fetches page 1 again into a third slot, p3.gif, and plays it from there.
        assertTrue(Arrays.equals(bytes(new File(Content.COPY, "res/p2/p1.gif")), bytes(new File(slots, "p3.gif"))));
        assertEquals(slots + "/p3.gif", played());
    }

    @Test
    public void theTopbarsLeftButtonClosesTheGifViewer() {
        GifActivity viewer = openByIntent();
        Topbar topbar = viewer.findViewById(R.id.topbar);
        // Child 1 of the Topbar is its left button, and a click on it finishes the viewer.
        topbar.getChildAt(1).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void theTopbarsTitleIsSizedOnceAndABarWithNoListenerIgnoresTaps() {
        // Inflated with no parent and outside any activity, so no viewer sets a listener on this
        // bar.
        Topbar topbar = (Topbar) LayoutInflater.from(menu).inflate(R.layout.stb_activity_gif, null)
                .findViewById(R.id.topbar);
        // xhdpi has density 2, so a 12sp title gives getTextSize() 24 pixels; child 0 is the
        // title.
        assertEquals("12sp at density 2", 24f, ((TextView) topbar.getChildAt(0)).getTextSize(), 0.01f);
        // The test passes only if these clicks on a bar with no listener don't throw; there is no
        // other assertion.
        topbar.getChildAt(1).performClick();
        topbar.getChildAt(2).performClick();
    }

    @Test
    public void gifSlotsAlternateAndTheWrapShowsThePrefetchedFirstPage() throws Exception {
        final GifActivity viewer = openByIntent();
        // Three nexts from page 1 go to pages 2, 3 and then wrap back to 1, with the shown file
        // alternating between the two slots.
        for (int step = 1; step <= 3; step++) {
            viewer.findViewById(R.id.btn_next).performClick();
            final int local = step + 2;
            Idle.until("step " + step, 10000, () -> !viewer.downloading && viewer.picturePage_local == local);
            // Trace: step 1 gives local 3 and page 2 in p2.gif with page 3 ahead in p1.gif; step 2
            // gives local 4 and page 3 in p1.gif with page 1 ahead in p2.gif; step 3 gives local 5
            // and page 3 % 3 + 1 = 1 in p2.gif with page 2 ahead in p1.gif.
            int page = step % 3 + 1;
            String shown = step % 2 == 1 ? "p2.gif" : "p1.gif";
            String ahead = step % 2 == 1 ? "p1.gif" : "p2.gif";
            assertEquals(GifActivity.GIF_SDPATH + shown, played());
            assertTrue("page " + page + " in " + shown, Arrays.equals(
                    bytes(new File(Content.COPY, "res/p2/p" + page + ".gif")),
                    bytes(new File(GifActivity.GIF_SDPATH, shown))));
            assertTrue("page " + (page % 3 + 1) + " ahead in " + ahead, Arrays.equals(
                    bytes(new File(Content.COPY, "res/p2/p" + (page % 3 + 1) + ".gif")),
                    bytes(new File(GifActivity.GIF_SDPATH, ahead))));
        }
    }

    @Test
    public void aFailedPrefetchIsFetchedAgainRatherThanAnOldPageShown() throws Exception {
        final GifActivity viewer = openByIntent();
        viewer.findViewById(R.id.btn_next).performClick();
        Idle.until("page 2", 10000, () -> !viewer.downloading && viewer.picturePage_local == 3);
        // Page 1's source is moved aside while page 3 is shown, so the prefetch of page 1 made
        // then fails.
        Path first = new File(Content.COPY, "res/p2/p1.gif").toPath();
        Path aside = new File(Content.COPY, "p1.gif.aside").toPath();
        Files.move(first, aside);
        try {
            viewer.findViewById(R.id.btn_next).performClick();
            Idle.until("page 3", 10000, () -> !viewer.downloading && ((TextView) viewer
                    .findViewById(R.id.text_page)).getText().toString().equals("NO  3"));
        } finally {
            Files.move(aside, first);
        }
        viewer.findViewById(R.id.btn_next).performClick();
        Idle.until("page 1", 10000, () -> !viewer.downloading && ((TextView) viewer
                .findViewById(R.id.text_page)).getText().toString().equals("NO  1"));
        // The played file must match the restored page 1, so a failed prefetch is fetched again
        // instead of the slot's old contents being shown.
        assertTrue(Arrays.equals(bytes(first.toFile()), bytes(new File(played()))));
    }

    @Test
    public void aNextPressedWhileTheLastPageLoadsWrapsOnceTheLoadEnds() throws Exception {
        CountDownLatch go = new CountDownLatch(1);
        // The server holds back p1.gif until go is counted down, which keeps a download running
        // after the move to page 3.
        HttpServer server = Content.withoutLength("p1.gif", go);
        try {
            // Common.picture_url now points at the local server, and the format is filled with two
            // values.
            Common.picture_url = "http://localhost:" + server.getAddress().getPort() + "/res/p%s/p%s";
            Intent intent = RenravelActivity.getIntent("2").setClass(menu, GifActivity.class)
                    .putExtra("picturePage", "2");
            final GifActivity viewer = Robolectric.buildActivity(GifActivity.class, intent).setup().get();
            final TextView page = viewer.findViewById(R.id.text_page);
            Idle.until("page 2", 10000, () -> !viewer.downloading && page.getText().toString().equals("NO  2"));

            viewer.findViewById(R.id.btn_next).performClick();
            Idle.until("page 3 loading", 10000, () -> viewer.downloading);
            viewer.findViewById(R.id.btn_next).performClick();
            // A next pressed while a download runs only shows the waiting toast.
            assertTrue(ShadowToast.showedToast("等待加载中"));
            go.countDown();
            // Once the held file is released, the waiting next is carried out and wraps to page 1,
            // with the last-page toast.
            Idle.until("page 1", 10000, () -> !viewer.downloading && page.getText().toString().equals("NO  1"));
            assertTrue(ShadowToast.showedToast("已经是最后一张图片"));
            assertTrue(Arrays.equals(bytes(new File(Content.COPY, "res/p2/p1.gif")), bytes(new File(played()))));
            // Without a length no percentage can be worked out, so the progress text must not
            // start with a minus sign.
            assertFalse("no progress without a length",
                    ((TextView) viewer.findViewById(R.id.text)).getText().toString().startsWith("-"));
        } finally {
            // Counting down again in finally releases the server if an assertion failed first; a
            // latch already at zero ignores it.
            go.countDown();
            server.stop(0);
        }
    }

    @Test
    public void aDownloadReportsOneWhenCompleteAndMinusOneWhenMissing() throws Exception {
        // doInBackground takes the URL and a slot number and returns 1 when the whole file arrived
        // and -1 when the page doesn't exist on the server.
        assertEquals(1, (int) new DownloadFileFromURL().doInBackground(SITE + "p2/p3.gif", "5"));
        assertEquals(-1, (int) new DownloadFileFromURL().doInBackground(SITE + "p2/p9.gif", "6"));

        File empty = new File(Content.COPY, "res/p2/empty.gif");
        empty.createNewFile();
        // A latch already at zero, so the server never holds a response back.
        CountDownLatch go = new CountDownLatch(0);
        HttpServer server = Content.withoutLength("p1.gif", go);
        try {
            String site = "http://localhost:" + server.getAddress().getPort() + "/res/";
            assertEquals("without a length", 1,
                    (int) new DownloadFileFromURL().doInBackground(site + "p2/p3.gif", "6"));
            assertEquals("without a length", -1,
                    (int) new DownloadFileFromURL().doInBackground(site + "p2/p9.gif", "6"));
            // After the failed download, slot 6's file p6.gif does not exist.
            assertFalse("the slot is emptied", new File(GifActivity.GIF_SDPATH, "p6.gif").exists());
            // An empty file served without a length counts as a failure, not as a complete
            // download.
            assertEquals("nothing without a length", -1,
                    (int) new DownloadFileFromURL().doInBackground(site + "p2/empty.gif", "6"));
        } finally {
            go.countDown();
            server.stop(0);
            empty.delete();
        }
    }
}
