/*
 * Drives the thumbnail list screen under Robolectric with native graphics. Each test opens the
 * menu through App.menu, builds a LittleImageActivity from the intent App.open makes for a picture
 * type, and checks four things: the page label, the thumbnail cells, paging by buttons and swipes,
 * and the activity a tap starts. Type 3 fills ImageViews with JPG thumbnails and type 4 fills
 * WebViews with GIFs. The helpers find a cell from its picture number and the page shown, and
 * compare a thumbnail pixel with the file served from Content.COPY. A page saved with
 * RenravelActivity.savePage decides which list page the next open shows.
 */
package com.renravel.little;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renravel.App;
import com.renravel.Content;
import com.renravel.Idle;
import com.renravel.Touch;
import com.renravel.main.RenravelActivity;
import com.renravel.nsjd.R;

import java.io.File;

import org.cocos2dx.gif.GifHtmlActivity;
import org.cocos2dx.picture.PictureActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LittleTest {

    /**
     * Root that every expected cell tag and GIF base URL starts with, followed by the type folder
     * and file name, e.g. SITE + "p3/little/p5.jpg".
     */
    private static final String SITE = "http://res-server.example/res/";
    /**
     * Reset before every test; open passes it to App.open as the activity the list intent comes
     * from.
     */
    private RenravelActivity menu;

    @Before
    public void openTheMenu() throws Exception {
        menu = App.menu(App.NORMAL);
    }

    /**
     * setup runs create, start and resume with the intent for the given type; tests that drive the
     * lifecycle later keep the controller, the others call get().
     */
    private ActivityController<LittleImageActivity> open(int type) throws Exception {
        Intent intent = App.open(menu, type, LittleImageActivity.class);
        return Robolectric.buildActivity(LittleImageActivity.class, intent).setup();
    }

    /**
     * The label reads "NO " followed by the list page number.
     */
    private static String page(LittleImageActivity list) {
        return ((TextView) list.findViewById(R.id.text_page)).getText().toString();
    }

    /** The thumbnail cell of picture n on the list page shown. */
    private static View cell(LittleImageActivity list, int n, int kind) {
        // Kind 0 picks the ImageView ids and any other kind the WebView ids; the three cells of a
        // row are reached by adding 0, 1 or 2 to the first id.
        int id = kind == 0 ? R.id.image_view1 : R.id.gif_webView1;
        // With littlePage 1, first is 1, so picture 5 falls in row (5 - 1) / 3 = 1 and column (5 -
        // 1) % 3 = 1.
        int first = (list.littlePage - 1) * 3 + 1;
        View row = list.mListView.getChildAt((n - first) / 3);
        return row.findViewById(id + (n - first) % 3);
    }

    /**
     * The path is relative to Content.COPY, e.g. "res/p3/little/p2.jpg"; the colour is taken at
     * the bitmap's centre pixel.
     */
    private static int colourOf(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(new File(Content.COPY, path).getPath());
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static void thumbnailShows(final ImageView cell, String path) {
        // Waits up to 10 s for a bitmap 16 px wide, so the pixel check below runs only after the
        // scaled thumbnail has replaced whatever drawable the cell held before.
        Idle.until("the thumbnail " + path, 10000, () -> cell.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth() == 16);
        Bitmap bitmap = ((BitmapDrawable) cell.getDrawable()).getBitmap();
        // x = 8 is the middle of the 16 px width, so the middle of the scaled thumbnail is
        // compared with the centre of the source file.
        assertEquals(colourOf(path), bitmap.getPixel(8, 6));
    }

    /**
     * A tap is sent as a swipe that starts and ends at the cell's centre in window coordinates,
     * through the activity's dispatchTouchEvent so the activity's own touch handling sees it.
     */
    private static void tap(LittleImageActivity list, View cell) {
        int[] at = new int[2];
        cell.getLocationInWindow(at);
        float x = at[0] + cell.getWidth() / 2f;
        Touch.swipe(list::dispatchTouchEvent, x, x, at[1] + cell.getHeight() / 2f);
    }

    /**
     * Moves at y = 100: 250 to 100 is a leftward swipe and 100 to 250 a rightward one.
     */
    private static void swipe(LittleImageActivity list, float fromX, float toX) {
        Touch.swipe(list::dispatchTouchEvent, fromX, toX, 100);
    }

    @Test
    public void jpgThumbnailsShowInThreeRowsOfThreeAndFillTheDiskCache() throws Exception {
        // Type 3 shows JPG thumbnails; on page 1 each of the nine cells must carry its remote URL
        // as tag and show the decoded file.
        LittleImageActivity list = open(3).get();
        assertEquals("NO 1", page(list));
        assertEquals(3, list.mListView.getChildCount());
        for (int n = 1; n <= 9; n++) {
            ImageView cell = (ImageView) cell(list, n, 0);
            assertEquals(SITE + "p3/little/p" + n + ".jpg", cell.getTag());
            thumbnailShows(cell, "res/p3/little/p" + n + ".jpg");
        }
        // Once loaded, the thumbnail for picture 5 is expected in the disk cache under renravel/t3
        // on external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "renravel/t3/p5.jpg").isFile());
    }

    @Test
    public void aCachedThumbnailShowsWithoutTheServer() throws Exception {
        LittleImageActivity list = open(3).get();
        thumbnailShows((ImageView) cell(list, 2, 0), "res/p3/little/p2.jpg");
        // With the served file moved aside, the second open cannot fetch it, so a thumbnail that
        // still shows must come from the cache; its colour is read from the moved file.
        File served = new File(Content.COPY, "res/p3/little/p2.jpg");
        File aside = new File(Content.COPY, "res/p3/little/p2.jpg.aside");
        assertTrue(served.renameTo(aside));
        try {
            list.finish();
            LittleImageActivity again = open(3).get();
            thumbnailShows((ImageView) cell(again, 2, 0), "res/p3/little/p2.jpg.aside");
        } finally {
            // Renaming back in finally puts the served file in place again for later tests, even
            // when an assertion fails.
            aside.renameTo(served);
        }
    }

    @Test
    public void gifThumbnailsLoadInTheWebViews() throws Exception {
        // Robolectric's WebView shadow records the base URL of the last loadDataWithBaseURL, which
        // is how each GIF cell's address is read.
        LittleImageActivity list = open(4).get();
        assertEquals("NO 1", page(list));
        for (int n = 1; n <= 4; n++) {
            WebView cell = (WebView) cell(list, n, 1);
            assertEquals(SITE + "p4/p" + n + ".gif", shadowOf(cell).getLastLoadDataWithBaseURL().baseUrl);
        }
        // Type 4 is expected to have only four GIFs, so the fifth cell keeps an empty tag.
        assertEquals("", cell(list, 5, 1).getTag());
    }

    @Test
    public void nextAndLastMoveAListPageWithinTheFirstAndLastPages() throws Exception {
        LittleImageActivity list = open(3).get();
        // On page 1 the previous button only shows a toast and leaves the page as it is.
        list.findViewById(R.id.btn_last).performClick();
        assertTrue(ShadowToast.showedToast("已经是第一页"));
        assertEquals("NO 1", page(list));

        list.findViewById(R.id.btn_next).performClick();
        // Idling the main looper runs the posted page change before the label is read.
        shadowOf(list.getMainLooper()).idle();
        assertEquals("NO 2", page(list));
        thumbnailShows((ImageView) cell(list, 10, 0), "res/p3/little/p10.jpg");
        // Page 2 is expected to end at picture 10, so the next cell has an empty tag.
        assertEquals("", cell(list, 11, 0).getTag());

        // On the last page a leftward swipe acts like next and only shows the last-page toast; the
        // rightward swipe after it goes back to page 1.
        swipe(list, 250, 100);
        assertTrue(ShadowToast.showedToast("已经是最后一页"));
        assertEquals("NO 2", page(list));
        swipe(list, 100, 250);
        shadowOf(list.getMainLooper()).idle();
        assertEquals("NO 1", page(list));
    }

    @Test
    public void aTappedThumbnailOpensItsPictureAndTheListReopensOnItsPage() throws Exception {
        // The controller is kept so the list can later be paused, stopped and restarted.
        ActivityController<LittleImageActivity> controller = open(3);
        LittleImageActivity list = controller.get();
        list.findViewById(R.id.btn_next).performClick();
        shadowOf(list.getMainLooper()).idle();
        tap(list, cell(list, 10, 0));
        Intent picture = shadowOf(list).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), picture.getComponent().getClassName());
        // The picture number travels as the string extra picturePage.
        assertEquals("10", picture.getStringExtra("picturePage"));

        // Moving back to page 1 before the restart shows that the list reopens on the tapped
        // picture's page (2), not on the page shown last.
        list.findViewById(R.id.btn_last).performClick();
        shadowOf(list.getMainLooper()).idle();
        assertEquals("NO 1", page(list));
        controller.pause().stop().restart().start().resume();
        shadowOf(list.getMainLooper()).idle();
        assertEquals("NO 2", page(list));
    }

    @Test
    public void aTappedGifThumbnailOpensTheGifViewerAtThatGif() throws Exception {
        LittleImageActivity list = open(4).get();
        // Robolectric has no WebView engine and lays WebViews out at no size, so the finger goes
        // down on the cell itself and comes up where it went down.
        cell(list, 3, 1).dispatchTouchEvent(Touch.at(MotionEvent.ACTION_DOWN, 5, 5));
        list.dispatchTouchEvent(Touch.at(MotionEvent.ACTION_UP, 0, 0));
        // The tapped GIF's number arrives as the string extra picturePage of the GIF viewer's
        // intent.
        Intent gif = shadowOf(list).getNextStartedActivity();
        assertEquals(GifHtmlActivity.class.getName(), gif.getComponent().getClassName());
        assertEquals("3", gif.getStringExtra("picturePage"));
    }

    @Test
    public void theSavedPageOpensItsListPage() throws Exception {
        // Pairs of saved picture page and expected list page: pictures 1 and 9 fall on list page 1
        // and picture 10 on list page 2, nine pictures to a list page.
        int[][] pageToList = {{1, 1}, {9, 1}, {10, 2}};
        for (int[] pair : pageToList) {
            // Saved under type 3, the type that open(3) reads back, before each open.
            RenravelActivity.savePage("3", "" + pair[0]);
            assertEquals("NO " + pair[1], page(open(3).get()));
        }
    }

    @Test
    public void theImageNumberIsThePictureNumberInTheFileName() {
        // The number comes from the file name, not from the folder names p3, p5 or p2.
        assertEquals("12", Util.getInstance().getImageNum(SITE + "p3/little/p12.jpg"));
        assertEquals("7", Util.getInstance().getImageNum(SITE + "p5/p2/p7.gif"));
    }
}
