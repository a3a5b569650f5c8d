/*
 * Callback that receives a downloaded bitmap with its URL and target view.
 */
package com.renravel.little;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface OnImageDownload {
	public void onDownloadSucc(Bitmap bitmap, String cUrl, ImageView target);
}
