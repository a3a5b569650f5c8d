/*
 * Loads a picture from a URL into an ImageButton. setButtonBg starts a local AsyncTask whose
 * background step calls getImage, and whose result step, run on the UI thread, sets the bitmap
 * only when one was decoded. getImage is a blocking HTTP fetch that gives null on a non-200 answer
 * or on any exception, so it must run off the main thread.
 */
package com.renravel.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageButton;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ButtonBg {
public static void setButtonBg(ImageButton ib ,String url){
		class ButtonImageTask extends AsyncTask<String, Void, Bitmap>{

			private String mUrl;
			private ImageButton ib;
			public ButtonImageTask(ImageButton ib, String url) {
				this.mUrl = url;
				this.ib = ib;
			}

			/**
			 * The URL comes from the constructor; execute() is called with no arguments, so params
			 * is empty and unused.
			 */
			@Override
			protected Bitmap doInBackground(String... params) {
				return getImage(mUrl);
			}
			
			
			@Override
			protected void onPostExecute(Bitmap bitmap) {
				super.onPostExecute(bitmap);
				Tool.l("========11111");
				// A failed download leaves the button's current image as it is.
				if (bitmap!=null) {
					ib.setImageBitmap(bitmap);
				}
			}
		}
		
		
		new ButtonImageTask( ib,  url).execute();
	}
    
	 // 根据图片的url路径获得Bitmap对象 
    public static Bitmap getImage(String picturepath) {
        URL myFileURL;
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        try {
            myFileURL = new URL(picturepath);
            // 获得连接
            conn = (HttpURLConnection) myFileURL
                    .openConnection();
            conn.setConnectTimeout(3000);// 设置超时时间为3000毫秒
            conn.setDoInput(true);
            conn.setUseCaches(false);// 不缓存本地
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Log.e("HttpURLConnection", "图片链接无效");
                return null;

            }
            Log.e("HttpURLConnection", "图片链接有效");
            // 连接设置获得数据流
            InputStream is = conn.getInputStream();
            // Data that cannot be decoded gives a null bitmap, the same result as a failed
            // request.
            bitmap = BitmapFactory.decodeStream(is);
            // 关闭数据流
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the connection on every path, a refused picture and an error included.
            if (conn != null)
                conn.disconnect();
        }
        return bitmap;
    }
}
