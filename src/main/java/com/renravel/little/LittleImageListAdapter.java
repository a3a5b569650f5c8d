/*
 * Supplies the paged grid of JPG thumbnails for LittleImageActivity, using the same layout and
 * numbering as the GIF adapter: littleItem_lie rows of three ImageViews, with row i showing
 * pictures 3i-2..3i offset by littlePage. Each in-range slot gets its URL as its tag, a
 * placeholder, and an asynchronous download through the activity's shared ImageDownloader, given
 * local_path as its path. The callback finds the view by its URL tag, so only a slot still
 * carrying that URL is updated. Out-of-range slots get an empty tag.
 */
package com.renravel.little;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renravel.main.Common;
import com.renravel.nsjd.R;
import com.renravel.tools.Tool;

class LittleImageListAdapter extends BaseAdapter {
	LittleImageActivity activity;
	String page = "";

	public LittleImageListAdapter(LittleImageActivity activity) {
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
		return setJpg(position, convertView, parent);
	}

	private ViewHolder mHolder;

	private class ViewHolder {
		ImageView mImageView1;
		ImageView mImageView2;
		ImageView mImageView3;
	}

	public View setJpg(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.stb_little_single_data, null);
			mHolder = new ViewHolder();
			mHolder.mImageView1 = (ImageView) convertView
					.findViewById(R.id.image_view1);
			mHolder.mImageView2 = (ImageView) convertView
					.findViewById(R.id.image_view2);
			mHolder.mImageView3 = (ImageView) convertView
					.findViewById(R.id.image_view3);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		// position为 在list中的位置， 每项加1，不是每行加1；
		int i = position + activity.littlePage;
		// Only the page label is updated here; unlike the GIF adapter, this adapter saves no page.
		if (!page.equals("" + (activity.littlePage / activity.littleItem_lie + 1))) {
			activity.text_page.setText("NO "
					+ (activity.littlePage / activity.littleItem_lie + 1));
		}

		String little_url = Common.little_picture_url;
		// The set type Common.bqb_type uses the full picture URL format instead of the
		// little-picture one.
		if (activity.pictureType.equals(Common.bqb_type)) {
			little_url = Common.picture_url ; 
		}
		// Logs the URL of the first picture in the row.
		Tool.l(String.format(little_url, activity.pictureType, activity.littleItem_hang
				* i - 2 + ".jpg"));
		mHolder.mImageView1.setTag(String.format(little_url, activity.pictureType,
				activity.littleItem_hang * i - 2 + ".jpg"));
		setImageView(mHolder.mImageView1, activity.littleItem_hang * i - 2);
		mHolder.mImageView2.setTag(String.format(little_url, activity.pictureType,
				activity.littleItem_hang * i - 1 + ".jpg"));
		setImageView(mHolder.mImageView2, activity.littleItem_hang * i - 1);
		mHolder.mImageView3.setTag(String.format(little_url, activity.pictureType,
				activity.littleItem_hang * i + ".jpg"));
		setImageView(mHolder.mImageView3, activity.littleItem_hang * i);

		return convertView;
	}

	/* 设置网络图片地址字符串 */
	public void setImageView(ImageView iv, int picturePage) {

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
			// The downloader is created on first need and then shared through the activity.
			if (activity.mDownloader == null) {
				activity.mDownloader = new ImageDownloader();
			}
			// The placeholder stays until the download callback replaces it, which also hides a
			// recycled row's old bitmap.
			iv.setImageResource(R.drawable.stb_warning);
			activity.mDownloader.imageDownload(iv.getTag().toString(), iv,
					activity.local_path, activity, new OnImageDownload() {

						@Override
						public void onDownloadSucc(Bitmap bitmap,
								String cUrl, ImageView target) {
							// the row may have been recycled, so look the view up by its url tag
							ImageView imageView = (ImageView) activity.mListView
									.findViewWithTag(cUrl);
							if (imageView != null) {
								imageView.setImageBitmap(bitmap);
							}
						}
					});
		} else {
			// An empty tag marks the slot as blank, so the activity opens nothing when it is
			// tapped.
			iv.setTag("");
		}

	}

}
