/*
 * Drives the real Painter under Robolectric with native graphics, so strokes, pictures and saved
 * files have real pixels to check. Helpers send a down-move-up stroke to the shared canvas, click
 * a toolbar button and then a button of the dialog it opens, and hand a file back as the result of
 * a picture pick. The tests then read the thread's visible bitmap, the wallpaper that the File
 * menu sets, or the PNG that share writes.
 */
package bpaint.com.iml.paint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;

import com.renravel.Idle;
import com.renravel.Touch;
import com.renravel.nsjd.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PainterTest {

    private ActivityController<Painter> controller;
    private Painter painter;

    @Before
    public void startPainter() {
        // setup takes the activity through create, start and resume to visible, so the canvas has
        // a size and its thread a bitmap before a test draws.
        controller = Robolectric.buildActivity(Painter.class).setup();
        painter = controller.get();
    }

    private Bitmap drawing() {
        return Painter.mCanvas.getThread().getBitmap();
    }

    /**
     * One move between the down and the up gives a single line, 8 pixels wide, from the first
     * point to the second.
     */
    private void stroke(float x1, float y1, float x2, float y2) {
        Painter.mCanvas.dispatchTouchEvent(Touch.at(MotionEvent.ACTION_DOWN, x1, y1));
        Painter.mCanvas.dispatchTouchEvent(Touch.at(MotionEvent.ACTION_MOVE, x2, y2));
        Painter.mCanvas.dispatchTouchEvent(Touch.at(MotionEvent.ACTION_UP, x2, y2));
    }

    private AlertDialog menu(int button, int dialogButton) {
        painter.findViewById(button).performClick();
        // Takes the dialog the button just opened and clicks one of its buttons, then runs the
        // main looper so that work the click posted is done before the caller checks.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(dialogButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static File pictureFile(String name, int color) throws Exception {
        // A 200×300 solid picture, small enough that the canvas shows it at its own size.
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    private void pick(File file) {
        menu(R.id.menu_file, AlertDialog.BUTTON_POSITIVE);
        Intent chooser = shadowOf(painter).getNextStartedActivity();
        // The started intent is the chooser; the pick request itself is its EXTRA_INTENT.
        Intent asked = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        // Delivers the file's URI to onActivityResult as if the chooser had returned it.
        shadowOf(painter).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void aFingerStrokeDrawsAlongItsPath() {
        stroke(20, 20, 200, 200);
        // (110,110) and (150,150) lie on the diagonal from (20,20) to (200,200); (20,200) is far
        // from it and stays transparent, because the drawing holds no background.
        assertEquals(Color.BLACK, drawing().getPixel(110, 110));
        assertEquals(Color.BLACK, drawing().getPixel(150, 150));
        assertEquals(Color.TRANSPARENT, drawing().getPixel(20, 200));
    }

    @Test
    public void fileOpenPutsThePickedPictureOnTheCanvas() throws Exception {
        pick(pictureFile("red.png", Color.RED));
        Bitmap drawing = drawing();
        // setPicture centres the picture, so the middle of the drawing is red.
        assertEquals(Color.RED, drawing.getPixel(drawing.getWidth() / 2, drawing.getHeight() / 2));
    }

    @Test
    public void aPickedFileThatIsNoPictureLeavesTheDrawing() throws Exception {
        stroke(20, 20, 200, 200);
        File text = new File(painter.getCacheDir(), "note.png");
        FileOutputStream out = new FileOutputStream(text);
        // Bytes that no decoder reads as an image, under a .png name.
        out.write("not a picture".getBytes("UTF-8"));
        out.close();

        pick(text);
        assertEquals(painter.getString(R.string.invalid_file), ShadowToast.getTextOfLatestToast());
        // The earlier stroke is still there, so the failed pick replaced nothing.
        assertEquals(Color.BLACK, drawing().getPixel(110, 110));
    }

    private Bitmap wallpaper() {
        menu(R.id.menu_file, AlertDialog.BUTTON_NEGATIVE);
        final WallpaperManager wallpapers = WallpaperManager.getInstance(painter);
        // The wallpaper is set off the main thread; this waits until it exists and the latest
        // dialog has been dismissed.
        Idle.until("the wallpaper", 10000,
                () -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null
                        && shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());
        return shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void fileSetWallpaperHandsOverTheDrawing() {
        stroke(20, 20, 200, 200);
        Bitmap wallpaper = wallpaper();
        // The test expects the drawing centred on the wallpaper, offset by half the difference in
        // size from the wallpaper's left and top edges.
        int left = (wallpaper.getWidth() - drawing().getWidth()) / 2;
        int top = (wallpaper.getHeight() - drawing().getHeight()) / 2;
        assertEquals(Color.BLACK, wallpaper.getPixel(left + 110, top + 110));
        // This off-path pixel is white, not transparent, so the wallpaper carries the background
        // colour.
        assertEquals(Color.WHITE, wallpaper.getPixel(left + 20, top + 200));
    }

    @Test
    public void fileShareOffersTheSavedDrawing() {
        stroke(20, 20, 200, 200);
        menu(R.id.menu_file, AlertDialog.BUTTON_NEUTRAL);

        Intent chooser = shadowOf(painter).getNextStartedActivity();
        // share wraps the ACTION_SEND intent in a chooser; the PNG's file path comes from its
        // EXTRA_STREAM.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        Bitmap saved = BitmapFactory.decodeFile(stream.getPath());
        assertNotNull(saved);
        assertEquals(Color.BLACK, saved.getPixel(110, 110));
        // The saved file has the background painted under the stroke, so off the path it is white.
        assertEquals(Color.WHITE, saved.getPixel(20, 200));
    }

    private void rotate(int orientation, String qualifiers) {
        menu(R.id.menu_more, AlertDialog.BUTTON_POSITIVE);
        // rotate only requests the orientation; the qualifiers and configurationChange then play
        // out the turn a device would make.
        assertEquals(orientation, painter.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers(qualifiers);
        controller.configurationChange();
        final boolean landscape = orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        // Parsed as (width > height) == landscape, so this waits until the canvas has taken its
        // new shape.
        Idle.until(qualifiers, 5000,
                () -> Painter.mCanvas.getWidth() > Painter.mCanvas.getHeight() == landscape);
        // The same activity instance after the change, so the drawing thread and its bitmap were
        // kept.
        assertEquals(painter, Painter.painter);
    }

    @Test
    public void moreRotateTurnsTheScreenAndBackKeepingTheWholeDrawing() {
        stroke(20, 20, 200, 200);
        // A second stroke lower down, to check it survives the turn to landscape and back.
        stroke(20, 430, 200, 430);
        rotate(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, "+land");
        assertEquals(Color.BLACK, drawing().getPixel(110, 110));

        rotate(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, "+port");
        assertEquals(Color.BLACK, drawing().getPixel(110, 110));
        // setSize only grows the bitmap, so the low stroke is still there after the landscape
        // spell.
        assertEquals(Color.BLACK, drawing().getPixel(110, 430));
        assertNotEquals(Color.BLACK, drawing().getPixel(20, 200));
    }

    @Test
    public void inLandscapeTheWallpaperAndAnOpenedPictureTakeWhatTheCanvasShows()
            throws Exception {
        rotate(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, "+land");
        int width = Painter.mCanvas.getWidth();
        int height = Painter.mCanvas.getHeight();
        stroke(20, 15, 200, 15);
        Bitmap wallpaper = wallpaper();
        int left = (wallpaper.getWidth() - width) / 2;
        int top = (wallpaper.getHeight() - height) / 2;
        assertEquals(Color.BLACK, wallpaper.getPixel(left + 110, top + 15));

        pick(pictureFile("red.png", Color.RED));
        int[] pixels = new int[width * height];
        // Reads only the visible width×height area, using that width as the row stride.
        drawing().getPixels(pixels, 0, width, 0, 0, width, height);
        int red = 0, minX = width, maxX = -1, minY = height, maxY = -1;
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] == Color.RED) {
                red++;
                minX = Math.min(minX, i % width);
                maxX = Math.max(maxX, i % width);
                minY = Math.min(minY, i / width);
                maxY = Math.max(maxY, i / width);
            }
        }
        // Exactly 200 × 300 = 60000 red pixels means the picture was drawn at its own size,
        // neither scaled nor cropped.
        assertEquals(200 * 300, red);
        // For a centred span, the first and last columns sum to width − 1. On an 800-wide canvas,
        // left is (800 − 200) / 2 = 300, so columns 300 to 499 sum to 799; the delta of 1 allows
        // for the half pixel an odd difference leaves.
        assertEquals(width - 1, minX + maxX, 1);
        assertEquals(height - 1, minY + maxY, 1);
    }
}
