/*
 * Runs a finger-painting screen: onCreate builds the canvas view, gives its drawing thread an
 * 8-pixel black brush and wires the File and More buttons to their dialogs. open asks another app
 * for an image, and onActivityResult paints the returned image onto the thread's bitmap. share
 * flattens the visible drawing over its background colour into a PNG and sends it, and rotate
 * flips the requested orientation. Each of these reaches the drawing through the canvas's
 * PainterThread, which has no bitmap until the canvas has been given a size.
 */
package bpaint.com.iml.paint;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.renravel.main.Common;
import com.renravel.nsjd.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * The drawing screen: a finger draws on the canvas, and the File and More buttons open their
 * dialogs.
 */
public class Painter extends Activity {
    /**
     * Request code that lets onActivityResult tell the picture pick apart from any other result
     * delivered to this activity.
     */
    private static final int REQUEST_OPEN = 1;

    /**
     * Static, so code without a reference to the activity, such as the tests, can reach the
     * current screen and its canvas; each onCreate overwrites both.
     */
    public static Painter painter;
    public static PainterCanvas mCanvas;

    private PainterSettings mSettings = new PainterSettings();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paint_main);
        painter = this;
        mCanvas = (PainterCanvas) findViewById(R.id.canvas);

        // The thread copies width and colour into its own Paint, so later changes to this preset
        // object only reach strokes when setPreset is called again.
        mSettings.preset = new BrushPreset(8, Color.BLACK);
        mCanvas.getThread().setPreset(mSettings.preset);
        setRequestedOrientation(mSettings.orientation);

        findViewById(R.id.menu_file).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DialogFile.getInstance().showDialog();
            }
        });
        findViewById(R.id.menu_more).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DialogMore.getInstance().showDialog();
            }
        });
    }

    /**
     * Asks for a picture; onActivityResult puts it on the canvas.
     */
    public void open() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.menu_open)),
                REQUEST_OPEN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled pick and a result without data.
        if (requestCode != REQUEST_OPEN || resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap picture = null;
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            picture = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A stream that fails to open and bytes that BitmapFactory can't decode both leave picture
        // null, so the toast appears and the drawing stays as it was.
        if (picture == null) {
            Toast.makeText(this, R.string.invalid_file, Toast.LENGTH_SHORT).show();
            return;
        }
        // The picture replaces the whole drawing and is scaled down only if bigger than the
        // visible area: a 200×300 picture on a larger canvas is drawn at its own size, centred.
        mCanvas.getThread().setPicture(picture);
        mSettings.lastPicture = data.getData().toString();
    }

    /**
     * Saves the drawing on its background and offers it to other apps.
     */
    public void share() {
        PainterThread thread = mCanvas.getThread();
        // getBitmap returns only the visible mWidth×mHeight part, so extra area kept from the
        // other orientation is not shared.
        Bitmap drawing = thread.getBitmap();
        Bitmap picture = Bitmap.createBitmap(drawing.getWidth(), drawing.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        // The drawing bitmap is transparent where nothing was drawn; painting the background
        // colour first makes those pixels opaque in the PNG.
        canvas.drawColor(thread.getBackgroundColor());
        canvas.drawBitmap(drawing, 0, 0, null);

        // A name of the form paint_<milliseconds>.png keeps each share from overwriting the last
        // one.
        File file = new File(Common.save_sdpath, "paint_" + System.currentTimeMillis() + ".png");
        try {
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            // Any failure creating the folder or writing the file ends here, before anything is
            // sent.
            Toast.makeText(this, R.string.sd_card_not_writeable, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        startActivity(Intent.createChooser(send, getString(R.string.menu_share)));
    }

    /**
     * Turns the screen between portrait and landscape; the manifest keeps this activity, and so
     * the drawing, through the change.
     */
    public void rotate() {
        // Any orientation other than portrait, including a starting one that is neither, turns to
        // portrait.
        if (mSettings.orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mSettings.orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            mSettings.orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        setRequestedOrientation(mSettings.orientation);
    }
}
