/*
 * Shared helpers for toasts, logging, string lookup, ad display, sharing and picture download.
 * Most helpers reach the UI through RenravelActivity.instance, which must be set before they are
 * called. savePic runs downPicture on a new thread and reports the start and the result as toasts.
 * downPicture writes to save_sdpath under getPicName's name, which is the same path getUrlToPath
 * gives, and startShareActivity can send a file from such a path.
 */
package com.renravel.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.umeng.analytics.MobclickAgent;
import com.renravel.guanggao.AdSwitch;
import com.renravel.guanggao.GDTBanner;
import com.renravel.guanggao.GDTInster;
import com.renravel.main.Common;
import com.renravel.main.RenravelActivity;
import com.renravel.nsjd.R;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class Tool {

	/**
	 * 提示框
	 */
	public static void showToast(final String text, final int time) {
		// Callable from any thread, since the toast is posted to RenravelActivity's UI thread.
		RenravelActivity.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(RenravelActivity.instance, text, time).show();
			}
		});
	}

	public static void showToast(final Activity activity, final String text,
			final int time) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, text, time).show();
			}
		});
	}

	/**
	 * Needs at least one string: one is logged after a fixed prefix, two are logged as a pair, and
	 * any beyond the second are ignored.
	 */
	public static void l(String... strs) {
		if (strs.length == 1) {
			Log.e("text========   ", "test  ====  " + strs[0]);
		} else {
			Log.e("text========   ", strs[0] + "  ====  " + strs[1]);
		}

	}

	public static String getStringXml(int id) {
		return RenravelActivity.instance.getResources().getString(id);
	}

	/**
	 * 显示插屏
	 */
	public static void showInsert() {
		// The ad is shown and the MobclickAgent event counted only when AdSwitch.getSwitch() is
		// true.
		if (AdSwitch.getSwitch()) {
			l("java===", "显示插屏");
			GDTInster.getInsteance().show();
			MobclickAgent.onEvent(RenravelActivity.instance, "showInsert");
		}
	}

	/**
	 * 显示横幅
	 */
	public static void showBanner(Activity activity, LinearLayout bannerContainer) {
		if (AdSwitch.getSwitch()) {
			l("java===", "显示横幅");
			GDTBanner.getInsteance().ShowBanner(activity, bannerContainer);
			MobclickAgent.onEvent(RenravelActivity.instance, "showBanner");
		}
	}

	/**
	 * Builds a ShareSDK one-key share in which the same url serves as the title link, image, page
	 * and site link, then opens the share screen on RenravelActivity.
	 */
	public static void showShare(String url) {
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();

		// title标题
		oks.setTitle("刷图宝app");
		// titleUrl是标题的网络链接
		oks.setTitleUrl(url);
		// text是分享文本
		oks.setText("资源由刷图宝app提供。");
		// imageUrl是图片的网络路径
		oks.setImageUrl(url);
		oks.setUrl(url);
		// comment是我对这条分享的评论
		oks.setComment("资源由刷图宝app提供。");
		// site是分享此内容的网站名称
		oks.setSite("ShareSDK");
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(url);

		// 启动分享GUI
		oks.show(RenravelActivity.instance);
	}

	public static void startShareActivity(String pictureName) {
		// pictureName must be a full file path, such as the one getUrlToPath returns.
		Uri uri = Uri.fromFile(new File(pictureName));
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("image/jpg");
		i.putExtra(Intent.EXTRA_STREAM, uri);
		RenravelActivity.instance.startActivity(Intent.createChooser(i,
				RenravelActivity.instance.getString(R.string.share_image_title)));
	}

	/**
	 * Blocking download to save_sdpath under getPicName's name. It reports success only when the
	 * whole body arrived without an error: at least the Content-Length, or, when the server sent
	 * none (-1), at least one byte. A reported length of 0 always counts as failure.
	 */
	public static boolean downPicture(String pic_url) {
		String pic_name = getPicName(pic_url);
		int lengthOfFile = 0;
		long total = 0;
		File dir = new File(Common.save_sdpath);
		if (!dir.exists()) {
			dir.mkdir();
		}
		String path = Common.save_sdpath + pic_name;

		File file = new File(path);
		Log.e("down_path=====", path);
		InputStream input = null;
		OutputStream output = null;
		try {
			URL url = new URL(pic_url);
			Log.e("gif_down_url=====", pic_url);
			URLConnection connection = url.openConnection();
			connection.connect();
			lengthOfFile = connection.getContentLength();
			input = new BufferedInputStream(connection.getInputStream(), 512);
			file.createNewFile();
			output = new FileOutputStream(file);
			byte data[] = new byte[64];
			int count;
			while ((count = input.read(data)) != -1) {
				total += count;
				output.write(data, 0, count);
			}
			output.flush();
		} catch (Exception e) {
			// Any exception makes the method return false, but a partial file may stay on disk.
			Log.e("Error: ", e.getMessage());
			lengthOfFile = 0;
		} finally {
			// A stream that fails to close also turns the result into failure.
			if (!closeAll(output, input))
				lengthOfFile = 0;
		}

		// For example, a Content-Length of 1000 with 1000 bytes read gives true, and 600 bytes
		// read gives false; with no length (-1) and 5 bytes read, 5 >= -1 and 5 > 0 give true.
		return lengthOfFile != 0 && total >= lengthOfFile && total > 0;
	}

	public static void savePic(final String pic_url) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				final String pic_name = getPicName(pic_url);

				showToast(pic_name + "  正在下载", 2000);

				boolean tf = downPicture(pic_url);

				if (tf) {
					showToast(pic_name + "  下载完成    在文件夹："
							+ Common.save_file_name, 2000);
				} else {
					showToast(pic_name + "--下载失败", 2000);
				}
			}
		}).start();
	}

	/**
	 * Closes each stream given that was opened; false when one of them could not be closed.
	 */
	public static boolean closeAll(Closeable... streams) {
		boolean closed = true;
		// Keeps closing the rest after one fails and skips nulls; callers pass output before
		// input, so the file is closed first.
		for (Closeable stream : streams) {
			try {
				if (stream != null)
					stream.close();
			} catch (IOException e) {
				closed = false;
			}
		}
		return closed;
	}

	public static boolean sharePic(String pic_url) {
		// Blocks on the network like downPicture, so call it off the UI thread.
		return downPicture(pic_url);
	}

	public static String getPicName(String pic_url) {
		// Strips Common.picture_res_path_root and turns each remaining slash into an underscore,
		// e.g. a remainder of a/b.jpg becomes a_b.jpg.
		return pic_url.replace(Common.picture_res_path_root, "").replace("/",
				"_");

	}

	public static String getUrlToPath(String pic_url) {
		return Common.save_sdpath + getPicName(pic_url);
	}

}
