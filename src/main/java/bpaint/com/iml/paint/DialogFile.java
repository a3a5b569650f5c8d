/*
 * Shows a file menu over the shared Painter activity and, for the wallpaper choice, renders the
 * current painting into a wallpaper bitmap off the UI thread. showDialog builds an AlertDialog
 * whose three buttons call open(), call share(), or start a SetWallpaperTask. The task shows a
 * progress dialog when it is constructed, builds and applies the bitmap in doInBackground, then
 * dismisses the progress dialog and reports the outcome in onPostExecute. Painter.painter and
 * Painter.mCanvas must already be set before any of this runs.
 */
package bpaint.com.iml.paint;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.view.Display;
import android.widget.Toast;

import com.renravel.nsjd.R;

import java.io.IOException;

public class DialogFile {

    /**
     * Lazily created shared instance: getInstance makes it on the first call and returns the same
     * object afterwards.
     */
    static DialogFile fd = null;

    public static DialogFile getInstance() {
        if (fd == null)
            fd = new DialogFile();
        return fd;
    }

    public void showDialog() {
        // Every button hands off to Painter.painter, so it must be a live activity when this is
        // called.
        Dialog dialog = (new AlertDialog.Builder(Painter.painter))
                .setIcon(android.R.drawable.btn_star).setTitle(R.string.menu_file)
                .setPositiveButton(R.string.menu_open,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Painter.painter.open();
                            }
                        })
                .setNegativeButton(R.string.menu_set_wallpaper,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // A fresh task is made per tap because an AsyncTask instance can
                                // only be executed once.
                                new SetWallpaperTask().execute();
                            }
                        })
                .setNeutralButton(R.string.menu_share, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Painter.painter.share();
                    }
                })
                .create();
        dialog.show();

    }

    private class SetWallpaperTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Initialised while the task is constructed, on the thread that creates it (the click
         * handler), so the indeterminate progress dialog is on screen before execute() starts the
         * background work.
         */
        private ProgressDialog mDialog = ProgressDialog.show(Painter.painter,
                Painter.painter.getString(R.string.wallpaper_title),
                Painter.painter.getString(R.string.aply_wallpaper), true);

        @Override
        protected Boolean doInBackground(Void... arg0) {
            WallpaperManager wallpaperManager = WallpaperManager
                    .getInstance(Painter.painter);
            Display display = Painter.painter.getWindowManager().getDefaultDisplay();

            // The target is twice the display width and one display height; a 480x800 display
            // gives 960x800.
            int width = 2 * display.getWidth();
            int height = display.getHeight();
            Bitmap bmp = Painter.mCanvas.getThread().getBitmap();
            Bitmap wmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            while (wmp == null) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return false;
                }
            }
            Canvas canvas = new Canvas(wmp);
            // Filling with the painter's background colour first keeps the area outside the
            // painting from staying transparent.
            canvas.drawColor(Painter.mCanvas.getThread().getBackgroundColor());
            // Centres the painting: a 480x800 bitmap on 960x800 lands at (240, 0); a bitmap larger
            // than the target gets a negative offset and is cropped equally on both sides.
            canvas.drawBitmap(bmp, (width - bmp.getWidth()) / 2,
                    (height - bmp.getHeight()) / 2, null);
            try {
                wallpaperManager.setBitmap(wmp);
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the UI thread after doInBackground, so the progress dialog is dismissed
            // before the result toast appears.
            mDialog.dismiss();
            if (result)
                Toast.makeText(Painter.painter, R.string.wallpaper_setted, Toast.LENGTH_SHORT)
                        .show();
            else
                Toast.makeText(Painter.painter, R.string.wallpaper_error, Toast.LENGTH_SHORT)
                        .show();
        }
    }

}
