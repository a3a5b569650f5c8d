/*
 * Robolectric tests drive PictureActivity, the still-picture viewer opened from the menu: showing
 * a page's picture and caption, moving by buttons, swipes and wrapping, toggling the big view,
 * saving, sharing, setting the wallpaper, and the notice for a missing picture. A page counts as
 * shown once its label reads "NO n" and the progress view is gone, and helpers wait for that
 * before any assertion. Pictures are compared by the centre pixel of the shown bitmap against the
 * same file decoded from Content.COPY. The last test checks Tool.downPicture against both the
 * resource server and a local HttpServer that serves files without a length.
 */
package org.cocos2dx.picture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renravel.App;
import com.renravel.Content;
import com.renravel.Idle;
import com.renravel.Touch;
import com.renravel.main.Common;
import com.renravel.main.RenravelActivity;
import com.renravel.nsjd.R;
import com.renravel.tools.Tool;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureTest {

    /**
     * A fresh menu activity per test, used as the context for intents and as the place where the
     * share chooser is read back.
     */
    private RenravelActivity menu;

    @Before
    public void openTheMenu() throws Exception {
        menu = App.menu(App.NORMAL);
    }

    /** The viewer as the menu's button for a type opens it. */
    private PictureActivity open(int type) throws Exception {
        Intent intent = App.open(menu, type, PictureActivity.class);
        // Returns only after page 1 has been shown, so callers can assert on it at once.
        return shown(Robolectric.buildActivity(PictureActivity.class, intent).setup().get(), 1);
    }

    /**
     * Polls up to 10000 ms for the label "NO " plus the page, with one space, while the progress
     * view is GONE; the viewer is returned so calls can be chained.
     */
    private static PictureActivity shown(final PictureActivity viewer, final int page) {
        final TextView number = viewer.findViewById(R.id.text_page);
        Idle.until("page " + page, 10000, () -> number.getText().toString().equals("NO " + page)
                && viewer.findViewById(R.id.progress).getVisibility() == View.GONE);
        return viewer;
    }

    /**
     * The cast assumes the shown drawable is a BitmapDrawable and throws otherwise; one centre
     * pixel is enough only while the test pictures differ at their centres.
     */
    private static int colour(PictureActivity viewer) {
        ImageView image = viewer.findViewById(R.id.img_show);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int colourOf(String path) throws Exception {
        // Decodes the source file itself, giving the colour the viewer must show for that page.
        Bitmap bitmap = BitmapFactory.decodeFile(new File(Content.COPY, path).getPath());
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static void swipe(PictureActivity viewer, float fromX, float toX) {
        // Unlike the GIF viewer's swipe, these events go to the activity's dispatchTouchEvent
        // rather than to one view.
        Touch.swipe(viewer::dispatchTouchEvent, fromX, toX, 200);
    }

    @Test
    public void thePagePictureShowsWithItsCaptionInItsFontSize() throws Exception {
        final PictureActivity viewer = open(1);
        assertEquals(colourOf("res/p1/p1.jpg"), colour(viewer));
        final TextView caption = viewer.findViewById(R.id.font);
        // The caption loads after the picture, so it is polled rather than read at once.
        Idle.until("the caption", 10000, () -> caption.getText().toString().equals("第一张：红色的风景"));
        // getTextSize() returns pixels; under the default density one pixel equals one scaled
        // unit, so 20 is the caption's configured size.
        assertEquals(20f, caption.getTextSize(), 0.01f);
        // The wallpaper button shows for type 1, whose menu intent doesn't ask to hide it.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.btn_wall).getVisibility());
    }

    @Test
    public void buttonsAndSwipesMoveAndThePageReachedIsRemembered() throws Exception {
        // Trace: next gives page 2, a left swipe gives 3, a right swipe goes back to 2, and the
        // back button to 1.
        PictureActivity viewer = open(1);
        viewer.findViewById(R.id.btn_next).performClick();
        shown(viewer, 2);
        assertEquals(colourOf("res/p1/p2.jpg"), colour(viewer));
        swipe(viewer, 250, 100);
        shown(viewer, 3);
        assertEquals(colourOf("res/p1/p3.jpg"), colour(viewer));
        swipe(viewer, 100, 250);
        shown(viewer, 2);
        viewer.findViewById(R.id.btn_last).performClick();
        shown(viewer, 1);

        viewer.findViewById(R.id.btn_next).performClick();
        shown(viewer, 2);
        // The page reached is remembered: the menu's intent for type 1 now carries picturePage
        // "2".
        assertEquals("2", RenravelActivity.getIntent("1").getStringExtra("picturePage"));
    }

    @Test
    public void nextWrapsFromTheLastPageAndLastStopsAtTheFirst() throws Exception {
        PictureActivity viewer = open(1);
        // On page 1 the back button only shows the first-picture toast; picturePage stays 1.
        viewer.findViewById(R.id.btn_last).performClick();
        assertTrue(ShadowToast.showedToast("已经是第一张图片"));
        assertEquals(1, viewer.picturePage);

        viewer.findViewById(R.id.btn_next).performClick();
        shown(viewer, 2);
        viewer.findViewById(R.id.btn_next).performClick();
        shown(viewer, 3);
        // Type 1 has three pages, so next on page 3 wraps to page 1 and shows p1.jpg again.
        viewer.findViewById(R.id.btn_next).performClick();
        shown(viewer, 1);
        assertEquals(colourOf("res/p1/p1.jpg"), colour(viewer));
    }

    @Test
    public void aTapTogglesTheBigView() throws Exception {
        PictureActivity viewer = open(1);
        View big = viewer.findViewById(R.id.big_pic_relative);
        assertEquals(View.GONE, big.getVisibility());
        // Equal start and end X make a tap rather than a swipe, and a tap shows the big view with
        // a picture in it.
        swipe(viewer, 150, 150);
        assertEquals(View.VISIBLE, big.getVisibility());
        assertNotNull(((ImageView) viewer.findViewById(R.id.img_show_big)).getDrawable());
        // A second tap hides the big view again.
        swipe(viewer, 150, 150);
        assertEquals(View.GONE, big.getVisibility());
    }

    @Test
    public void saveWritesThePictureUnderTheSaveFolder() throws Exception {
        PictureActivity viewer = open(1);
        viewer.findViewById(R.id.btn_save).performClick();
        // The saved name joins the type folder and the file name with an underscore, p1 and p1.jpg
        // giving p1_p1.jpg.
        final File saved = new File(Common.save_sdpath, "p1_p1.jpg");
        Idle.until("the saved picture", 10000, () -> ShadowToast.showedToast(
                "p1_p1.jpg  下载完成    在文件夹：" + Common.save_file_name));
        assertArrayEquals(Files.readAllBytes(new File(Content.COPY, "res/p1/p1.jpg").toPath()),
                Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void shareDownloadsThePictureAndOffersThatFile() throws Exception {
        PictureActivity viewer = open(1);
        viewer.findViewById(R.id.btn_top_right).performClick();
        // The share downloads the picture first, so the test waits until a started activity has
        // been recorded.
        Idle.until("the share chooser", 10000,
                () -> shadowOf(menu).peekNextStartedActivity() != null);
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The offered stream is the file saved under the save folder, and line by line it must not
        // be empty.
        assertEquals(new File(Common.save_sdpath, "p1_p1.jpg").getPath(), stream.getPath());
        assertTrue(new File(stream.getPath()).length() > 0);
    }

    @Test
    public void wallpaperHandsOverTheShownBitmap() throws Exception {
        PictureActivity viewer = open(1);
        viewer.findViewById(R.id.btn_wall).performClick();
        final WallpaperManager wallpapers = WallpaperManager.getInstance(viewer);
        // Both the wallpaper and the dialog's dismissal happen in the background, so the test
        // waits for both.
        Idle.until("the wallpaper", 10000,
                () -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null
                        && shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());
        Bitmap wallpaper = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The wallpaper's centre pixel must equal that of the bitmap on screen, so the shown
        // bitmap is what gets handed over.
        assertEquals(colour(viewer), wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
    }

    @Test
    public void wallNHidesTheWallpaperButton() throws Exception {
        Intent intent = RenravelActivity.getIntent("3");
        // The menu's intent for type 3 carries wall_button "n", which hides the wallpaper button.
        assertEquals("n", intent.getStringExtra("wall_button"));
        PictureActivity viewer = Robolectric.buildActivity(PictureActivity.class, intent).setup().get();
        assertEquals(View.GONE, viewer.findViewById(R.id.btn_wall).getVisibility());
    }

    @Test
    public void aMissingPictureShowsTheNetworkNoticeAndGoesBackToThePageShown() throws Exception {
        Intent intent = RenravelActivity.getIntent("1");
        // Type 1 has only three pictures, so asking for page 4 of 4 asks for one that is missing.
        intent.putExtra("picturePage", "4");
        intent.putExtra("picturePage_amount", "4");
        final PictureActivity viewer = Robolectric.buildActivity(PictureActivity.class, intent).setup().get();
        Idle.until("the network notice", 10000, () -> ShadowToast.showedToast("网络异常，请检查网络"));
        // With no earlier page shown, picturePage stays at the 4 that was asked for.
        assertEquals("no page was shown before, so the page asked for stays", 4, viewer.picturePage);
        // The remembered page for type 1 stays "1", so the missing page is not stored.
        assertEquals("1", RenravelActivity.getHistoryPage("1"));
    }

    @Test
    public void aDownloadSucceedsOnlyWhenTheWholeFileArrived() throws Exception {
        String root = Common.picture_res_path_root;
        // A whole download returns true and leaves a non-empty p1_p2.jpg under the save folder.
        assertTrue(Tool.downPicture(root + "p1/p2.jpg"));
        assertTrue(new File(Common.save_sdpath, "p1_p2.jpg").length() > 0);
        assertFalse(Tool.downPicture(root + "p1/p9.jpg"));

        File empty = new File(Content.COPY, "res/p1/empty.jpg");
        empty.createNewFile();
        // A latch already at zero, so the server never holds a response back.
        HttpServer server = Content.withoutLength(null, new CountDownLatch(0));
        try {
            String site = "http://localhost:" + server.getAddress().getPort() + "/res/";
            assertTrue("without a length", Tool.downPicture(site + "p1/p2.jpg"));
            assertFalse("without a length", Tool.downPicture(site + "p1/p9.jpg"));
            // An empty file served without a length counts as a failure.
            assertFalse("nothing without a length", Tool.downPicture(site + "p1/empty.jpg"));
        } finally {
            server.stop(0);
            empty.delete();
        }
    }
}
