/*
 * Fetches a bitmap on a new thread, first from a file under external storage and otherwise through
 * ButtonBg.getImage, saving a fetched bitmap to that file. The listener is called on the
 * activity's UI thread, and only when a bitmap was found.
 */
package com.renravel.little;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

import com.renravel.tools.ButtonBg;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Loads thumbnails off the UI thread, from a disk cache under external storage or else from the
 * network, which then fills the cache.
 */
public class ImageDownloader {

	public void imageDownload(final String url, final ImageView iv, final String localPath,
			final Activity activity, final OnImageDownload download) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The cache file lives in localPath under the external storage directory, joined
				// as plain strings, and takes the url's last segment as its name:
				// ".../little/p12.jpg" becomes "p12.jpg".
				File file = new File(Environment.getExternalStorageDirectory() + localPath,
						url.substring(url.lastIndexOf('/') + 1));
				Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
				// If neither the cache nor the fetch gives a bitmap, no callback is made at all.
				if (bitmap == null) {
					bitmap = ButtonBg.getImage(url);
					if (bitmap != null) {
						save(bitmap, file);
					}
				}
				if (bitmap != null) {
					final Bitmap loaded = bitmap;
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							download.onDownloadSucc(loaded, url, iv);
						}
					});
				}
			}
		}).start();
	}

	private void save(Bitmap bitmap, File file) {
		try {
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			// Cached as JPEG, so any transparency is lost; write failures are only logged, and the
			// loaded bitmap is still delivered.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
