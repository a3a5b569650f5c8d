/*
 * Shows a "more" dialog over the shared Painter activity with one button, which calls
 * Painter.painter.rotate(). The file also holds a SetWallpaperTask that draws the current painting
 * centred on a background-coloured bitmap twice the display width and applies it as wallpaper. The
 * task shows a progress dialog while it works and ends with a success or error toast.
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

public class DialogMore {

    /**
     * Lazily created shared instance, made on the first getInstance call and reused afterwards.
     */
    static DialogMore fd = null;

    public static DialogMore getInstance() {
        if (fd == null)
            fd = new DialogMore();
        return fd;
    }

    public void showDialog() {
        // Painter.painter must be set before this runs; the positive button delegates rotation to
        // it.
        Dialog dialog = (new AlertDialog.Builder(Painter.painter))
                .setIcon(android.R.drawable.btn_star).setTitle(R.string.more)
                .setPositiveButton(R.string.menu_rotate,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Painter.painter.rotate();
                            }
                        })
                .create();
        dialog.show();

    }

    private class SetWallpaperTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Created during task construction, so the progress dialog appears on the constructing
         * thread before the background work begins.
         */
        private ProgressDialog mDialog = ProgressDialog.show(Painter.painter,
                Painter.painter.getString(R.string.wallpaper_title),
                Painter.painter.getString(R.string.aply_wallpaper), true);

        @Override
        protected Boolean doInBackground(Void... arg0) {
            WallpaperManager wallpaperManager = WallpaperManager
                    .getInstance(Painter.painter);
            Display display = Painter.painter.getWindowManager().getDefaultDisplay();

            // For a 480x800 display the wallpaper is 960x800.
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
            canvas.drawColor(Painter.mCanvas.getThread().getBackgroundColor());
            // Offsets centre the painting; a 480-wide bitmap on a 960-wide target starts at x =
            // 240, and a bitmap larger than the target gets a negative offset and is cropped.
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
            // Runs on the UI thread once doInBackground returns, closing the progress dialog
            // before the toast is shown.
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
