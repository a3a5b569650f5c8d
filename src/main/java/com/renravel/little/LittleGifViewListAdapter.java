/*
 * Supplies the paged grid of animated pictures for LittleImageActivity: each of the littleItem_lie
 * list rows holds three WebViews, and the row position plus the activity's littlePage decides
 * which picture numbers they show. Every bound view gets its picture URL as its tag, plus a touch
 * listener that records it as the activity's down_view. The activity's tap handling reads that
 * view to open the full viewer. Numbers outside 1..picturePage_amount get an empty tag and no
 * content.
 */
package com.renravel.little;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;

import com.renravel.main.Common;
import com.renravel.main.RenravelActivity;
import com.renravel.nsjd.R;

class LittleGifViewListAdapter extends BaseAdapter {
	LittleImageActivity activity;
	String page = "";

	public LittleGifViewListAdapter(LittleImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.littleItem_lie; // 返回几行
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return setGif(position, convertView, parent);
	}

	private ViewHolder mHolder;

	private class ViewHolder {
		WebView mImageView1;
		WebView mImageView2;
		WebView mImageView3;
	}

	public View setGif(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.stb_little_single_data_gif, null);
			mHolder = new ViewHolder();
			mHolder.mImageView1 = (WebView) convertView
					.findViewById(R.id.gif_webView1);
			mHolder.mImageView2 = (WebView) convertView
					.findViewById(R.id.gif_webView2);
			mHolder.mImageView3 = (WebView) convertView
					.findViewById(R.id.gif_webView3);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		// With littleItem_hang 3, row i shows pictures 3i-2, 3i-1 and 3i. With littlePage 1, rows
		// 0..2 cover pictures 1..9; with littlePage 4 they cover 10..18.
		int i = position + activity.littlePage;
		// The label is littlePage/littleItem_lie+1, so littlePage 1 shows "NO 1" and 4 shows "NO
		// 2". The multiplication binds before the string concatenation, so page 2 is saved as
		// "18". The activity's pageToListPage maps 18 back to the same list page.
		if (!page.equals("" + (activity.littlePage / activity.littleItem_lie + 1))) {
			activity.text_page.setText("NO "
					+ (activity.littlePage / activity.littleItem_lie + 1));
			// save the page number of this list page
			RenravelActivity.savePage(activity.pictureType, ""
					+ (activity.littlePage / activity.littleItem_lie + 1)
					* 9);

		}
		// The tag must be set before setGifWeb, because setGifWeb reads it back as the image
		// source.
		mHolder.mImageView1.setTag(String.format(Common.picture_url, activity.pictureType, activity.littleItem_hang
				* i - 2 + ".gif"));
		setGifWeb(mHolder.mImageView1, activity.littleItem_hang * i - 2);
		mHolder.mImageView1.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		mHolder.mImageView2.setTag(String.format(Common.picture_url, activity.pictureType, activity.littleItem_hang
				* i - 1 + ".gif"));
		setGifWeb(mHolder.mImageView2, activity.littleItem_hang * i - 1);
		mHolder.mImageView2.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		mHolder.mImageView3.setTag(String.format(Common.picture_url, activity.pictureType, activity.littleItem_hang
				* i + ".gif"));
		setGifWeb(mHolder.mImageView3, activity.littleItem_hang * i);
		mHolder.mImageView3.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		return convertView;
	}

	/* 设置gif图片 */
	public void setGifWeb(WebView iv, int picturePage) {

		// It returns false so the touch still reaches the WebView and the activity; it only notes
		// which view was pressed.
		iv.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					activity.down_view = v;
				}
				return false;
			}
		});
		if (picturePage <= activity.picturePage_amount && picturePage >= 1) {
			String gifFilePath = iv.getTag().toString();
			StringBuffer webpage = new StringBuffer();
			webpage.append("<HTML>");
			webpage.append("<Div align=\"center\" margin=\"0px\" style=\"opacity:1\">");
			webpage.append("<IMG width = \"100%\" height = \"100%\" src=\"" + gifFilePath
					+ "\" margin=\"0px\"/>");
			webpage.append("</Div>");

			// The GIF URL doubles as the base URL, and the image is sized to 100% of the WebView
			// in both directions.
			iv.loadDataWithBaseURL(gifFilePath, webpage.toString(),
					"text/html", "utf-8", null);
		} else {
			// An empty tag marks the slot as blank, so the activity opens nothing when it is
			// tapped.
			iv.setTag("");
		}
	}

}
