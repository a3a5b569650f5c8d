/*
 * Sets a View's background to a server-chosen picture and keeps a copy on local storage. setBg
 * first asks picture_random_url for a picture id on a worker thread, then builds the picture URL
 * and the cache path bg_<id>.jpg from it, and uses the cached file when it exists. On a miss, a
 * second thread downloads and shows the picture, and savePicture then fetches the same URL again
 * on a third thread to write the cache file. setBackground hands every view change to
 * MainActivity's UI thread.
 */
package com.renravel.tools;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.renravel.guanggao.AdSwitch;
import com.renravel.main.Common;
import com.renravel.main.MainActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class RandomBg {
	// 单例对象
	private static RandomBg instance = null;

	public String bg_prefix = "bg";

	/**
	 * Created on the first call and returned on later ones.
	 */
	public static RandomBg getInstance() {
		if (instance == null) {
			instance = new RandomBg();
		}
		return instance;
	}

	/**
	 * 设置随机背景
	 */
	public void setBg(final View view) {

		// Proceeds only when AdSwitch.getFake() returns an empty string; otherwise the view is
		// left untouched.
		if (AdSwitch.getFake().equals("")) {

			new Thread(new Runnable() {
				@Override
				public void run() {
					String uriAPI = Common.picture_random_url;
					// Each call keeps its own id, so two calls at once cannot mix their names.
					String strResult = "";

					HttpGet httpRequest = new HttpGet(uriAPI);
					DefaultHttpClient client = new DefaultHttpClient();
					try {
						HttpResponse httpResponse = client.execute(httpRequest);
						if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

							strResult = EntityUtils.toString(
									httpResponse.getEntity());
							Tool.l("strResult_ramdon_background===  ",strResult);
						} else {
							// A non-200 answer or any exception ends the worker without changing
							// the view; the finally block still runs first.
							return;
						}
					} catch (Exception e) {
						return;
					} finally {
						// Closes the client's connection whatever the answer was.
						client.getConnectionManager().shutdown();
					}

					// The whole response body is used as the id, e.g. a body of 42 gives
					// save_sdpath + bg_42.jpg and the resource URL formatted with 42.
					final String id = strResult;
					final String picRes = String.format(
							Common.picture_random_res_url, id);

					final String name = Common.save_sdpath + bg_prefix + "_"
							+ id + ".jpg";
					Bitmap bmp = getDiskBitmap(name);
					if (bmp != null) {
						Tool.l("背景图片已经下载==========");
						setBackground(bmp, view);
					} else {
						// 本地没有时从网络获取图片并保存
						Runnable getPicByUrl = new Runnable() {
							@SuppressLint("NewApi")
							@Override
							public void run() {
								Log.e("java====random_bg", "====" + picRes);
								Bitmap bmp = ButtonBg.getImage(picRes);
								if (bmp != null) {
									setBackground(bmp, view);
									// Same name as the cache lookup but without the directory,
									// because savePicture prefixes save_sdpath itself.
									String name = bg_prefix + "_" + id
											+ ".jpg";
									savePicture(picRes, name);
								}
							}
						};
						new Thread(getPicByUrl).start();

					}

				}
			}).start();

		}
	}

	/**
	 * Can be called from any thread because the view change is posted to MainActivity's UI thread;
	 * MainActivity.instance must be set before this is called.
	 */
	public void setBackground(final Bitmap bmp, final View view) {
		MainActivity.instance.runOnUiThread(new Runnable() {
			@SuppressLint("NewApi")
			@Override
			public void run() {
				Drawable drawable = new BitmapDrawable(bmp);
				view.setBackground(drawable);
			}
		});
	}

	/**
	 * Returns null when the file is absent, cannot be decoded, or reading throws.
	 */
	private Bitmap getDiskBitmap(String pathString) {
		Bitmap bitmap = null;
		try {
			File file = new File(pathString);
			if (file.exists()) {
				bitmap = BitmapFactory.decodeFile(pathString);
			}
		} catch (Exception e) {
		}
		return bitmap;
	}

	/**
	 * Reads a string resource through MainActivity.instance, which must already be set.
	 */
	public static String getStringXml(int id) {
		return MainActivity.instance.getResources().getString(id);
	}

	public void savePicture(final String url_str, final String name) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// mkdir creates only the last directory level, so the parent of save_sdpath must
				// already exist.
				File dir = new File(Common.save_sdpath);
				if (!dir.exists()) {
					dir.mkdir();
				}
				String path = Common.save_sdpath + name;
				File file = new File(path);
				InputStream input = null;
				OutputStream output = null;
				try {
					URL url = new URL(url_str);
					Tool.l("random_bg_url=====", url_str);
					URLConnection connection = url.openConnection();
					connection.connect();
					input = new BufferedInputStream(
							connection.getInputStream(), 512);
					file.createNewFile();
					output = new FileOutputStream(file);
					byte data[] = new byte[64];
					int count;
					// Copies until read gives -1 at the end of the stream, writing only the count
					// bytes filled each time.
					while ((count = input.read(data)) != -1) {
						output.write(data, 0, count);
					}
					output.flush();
				} catch (Exception e) {
					// A part of the picture is not kept, or the cache would show it.
					Log.e("random_bg_save", "" + e);
					file.delete();
				} finally {
					if (!Tool.closeAll(output, input))
						file.delete();
				}
			}
		}).start();
	}
}
