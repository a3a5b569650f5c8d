/*
 * Shows one GIF page of a picture type, downloading pages into numbered files under GIF_SDPATH and
 * paging through them with next and previous buttons. Page loads run on plain threads that call
 * DownloadFileFromURL.doInBackground synchronously, then switch GifMovieView to the downloaded
 * file on the UI thread. The forward path shows one of p1.gif and p2.gif while prefetching the
 * following page into the other, tracking the slot with picturePage_local. The backward path
 * re-downloads into p3.gif and resets that counter. The downloading flag blocks new loads while
 * one runs.
 */
package org.cocos2dx.gif;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renravel.main.Common;
import com.renravel.main.RenravelActivity;
import com.renravel.nsjd.R;
import com.renravel.tools.MResource;
import com.renravel.view.Topbar;
import com.elriNex.Server;

public class GifActivity extends Activity {
	/**
	 * DownloadFileFromURL writes p<slot>.gif files here; the path is computed once, when the class
	 * loads.
	 */
	public static String GIF_SDPATH = Environment
			.getExternalStorageDirectory() + "/gifDownload/";
	private ImageView imgPic;
	private ImageButton btnNext;
	private ImageButton btnLast;
	private Bitmap bmp;
	GifMovieView gif_view;
	String pictureType = "1";
	int picturePage = 1;
	int picturePage_amount = 1;

	public String share_url = "";
	Boolean downloading = false;
	/**
	 * Acts as the forward-path step counter. A value of 1 means nothing usable is prefetched, odd
	 * values show slot 1 and even values show slot 2.
	 */
	int picturePage_local = 1;
	public static TextView text;
	public static TextView text_page;
	public static ProgressBar secondbar;
	DownloadFileFromURL dff;
	boolean is_next = false;
	int page_amount = 0;

	/**
	 * Set in onCreate. setText and the runnables reach the activity and its static views through
	 * this field, so an activity must already have been created.
	 */
	public static GifActivity instance;
	
	String shown_slot="0";
	String next_slot="0";
	
	Runnable getPicByUrl_next = new Runnable() {
		public void run() {
			downloading = true;
			// Example: with the counter at 1, the current page downloads into p1 and is shown, the
			// prefetch fills p2 and the counter becomes 2. The next call then shows p2 and
			// prefetches into p1.
			if (picturePage_local == 1) {
				new DownloadFileFromURL().doInBackground(getImageUrl(picturePage),"1");
			}
			// p1.gif and p2.gif alternate: one is shown while the next page downloads into the other
			if (picturePage_local % 2 != 0) {
				shown_slot="1";
				next_slot="2";
			} else {
				shown_slot="2";
				next_slot="1";
			}
			
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					gif_view.setMovieFile(GIF_SDPATH + "p" + shown_slot + ".gif");
				}
			});
			
			instance.savePage();
			
			// Prefetches the following page, page 1 after the last as onNext wraps, into the slot
			// not being shown, so the next call can display it without waiting. If that fails, the
			// counter restarts at 1 so the next call fetches its page itself.
			dff = new DownloadFileFromURL();
			share_url =getImageUrl(picturePage);
			// With 5 pages, page 3 prefetches page 4, and page 5 prefetches 5 % 5 + 1 = 1.
			String d_url = getImageUrl(picturePage % picturePage_amount + 1);
			if (dff.doInBackground(d_url,next_slot) != 1)
				picturePage_local = 0;
			
			picturePage_local += 1;
			downloading = false;
			// A next press made while downloading was true only set is_next; it is replayed on the UI
			// thread once this run finishes.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (is_next)
						onNext(1);
				}
			});
		}
	};

	Runnable getPicByUrl_last = new Runnable() {
		public void run() {
			downloading = true;
			// Resetting the counter to 1 makes the next forward load download its page afresh.
			// This is needed because the slot prefetched earlier holds the page after the one
			// shown before going back.
			picturePage_local = 1;
			
			new DownloadFileFromURL().doInBackground(getImageUrl(picturePage),"3");

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					gif_view.setMovieFile(GIF_SDPATH + "p3" + ".gif");
				}
			});
			
			instance.savePage();
			
			downloading = false;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(MResource.getIdByName("layout", "stb_activity_gif"));

		secondbar = (ProgressBar) findViewById(R.id.secondbar);
		secondbar.setVisibility(View.VISIBLE);
		this.btnNext = (ImageButton) findViewById(MResource.getIdByName("id", "btn_next"));
		this.btnLast = (ImageButton) findViewById(MResource.getIdByName("id", "btn_last"));

		Intent intent = getIntent();
		// Both extras arrive as strings. picturePage must parse as an integer, and the server data
		// must already hold an "amount" entry for pictureType.
		this.pictureType = intent.getStringExtra("pictureType");
		this.picturePage = Integer.parseInt(intent.getStringExtra("picturePage"));
		
		this.picturePage_amount = Integer.parseInt(Server.getInstance().getPictureData(pictureType, "amount"));

		Log.e("java---图片页数======","===" + picturePage);
		Log.e("java---图片类型======","===" + pictureType);

		gif_view = (GifMovieView) findViewById(MResource.getIdByName("id", "gif"));
		text = (TextView) findViewById(MResource.getIdByName("id", "text"));
		text_page = (TextView) findViewById(MResource.getIdByName("id", "text_page"));

		// The counter starts at 1, so the first load downloads the page named in the intent before
		// showing it.
		new Thread(getPicByUrl_next).start();
		
		ImageButton[] btn_arr = new ImageButton[] { btnNext, btnLast };
		for (int i = 0; i < btn_arr.length; i++) {
			btn_arr[i].setOnTouchListener(new View.OnTouchListener() {
				@SuppressLint("NewApi")
				@Override
				public boolean onTouch(View v, MotionEvent e) {
					// Enlarges a button while it is pressed; returning false lets the click
					// listener still fire.
					if (e.getAction() == MotionEvent.ACTION_DOWN) {
						v.setScaleX(1.3f);
						v.setScaleY(1.3f);
					} else if (e.getAction() == MotionEvent.ACTION_UP) {
						v.setScaleX(1.0f);
						v.setScaleY(1.0f);
					}
					return false;
				}
			});
		}

		this.btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onNext(1);
			}
		});

		this.btnLast.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onLast(1);
			}
		});

		Topbar topbar = (Topbar) findViewById(MResource.getIdByName("id","topbar"));
		topbar.setOnTopbarClickListener(new Topbar.topbarClickListener() {
			public void rightClick() {
				if (share_url.equals(""))
					return;
			};

			@Override
			public void leftClick() {
				finish();
			}

		});
	}

	public void onLast(int num) {
		if (downloading) {
			Toast.makeText(getApplicationContext(), "等待加载中", Toast.LENGTH_SHORT).show();
			return;
		}

		// Page 1 is the lower bound; unlike onNext, going back does not wrap around.
		if (picturePage > 1) {
			share_url = getImageUrl(picturePage);
			picturePage = picturePage - num;

			new Thread(getPicByUrl_last).start();
		} else {
			Toast.makeText(getApplicationContext(), "已经是第一张图片", Toast.LENGTH_SHORT).show();
			return;
		}
	}

	public void onNext(int num) {
		// Set before the busy check so that a press made during a load is remembered and replayed
		// by getPicByUrl_next. It is cleared once the press is handled here.
		is_next = true;
		if (downloading) {
			Toast.makeText(getApplicationContext(), "等待加载中", Toast.LENGTH_SHORT).show();
			return;
		}
		is_next = false;
		picturePage = picturePage + num;
		// Going past the last page wraps to page 1; for example, 5 + 1 with 5 pages gives 1.
		if (picturePage > picturePage_amount) {
			picturePage = 1;
			Toast.makeText(getApplicationContext(), "已经是最后一张图片", Toast.LENGTH_SHORT).show();
		}

		// Checks again against the amount read fresh from Server, which may differ from the value
		// cached in onCreate.
		if (picturePage > Integer.parseInt(Server.getInstance().getPictureData(pictureType, "amount"))) {
			share_url = getImageUrl(1);
			picturePage = 1;
			Toast.makeText(getApplicationContext(), "已经是最后一张图片", Toast.LENGTH_SHORT).show();
		}
		new Thread(getPicByUrl_next).start();

	}

	public void onGifClick(View view) {
	}

	public void savePage() {
		// Runs on RenravelActivity's UI thread, so that activity's static instance must still be
		// set.
		RenravelActivity.instance.runOnUiThread(new Runnable() {
			public void run() {
				// picturePage is read when this runs on the UI thread, not at the moment savePage
				// was called.
				text_page.setText("NO  " + picturePage);
				RenravelActivity.savePage(pictureType, picturePage + "");
			}
		});
	}

	/**
	 * Takes a percentage string such as "42", which must parse as an integer for the progress bar.
	 */
	public static void setText(final String s) {
		instance.runOnUiThread(new Runnable() {
			public void run() {
				text.setText(s + "%");
				secondbar.setProgress(Integer.parseInt(s));
			}
		});
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				imgPic.setImageBitmap(bmp);
			} else if (msg.what == 1) {
				Toast.makeText(GifActivity.this.getApplicationContext(), "网络异常，请检查网络", Toast.LENGTH_LONG).show();
				picturePage--;
			}
		}
	};

	/**
	 * Example: id 3 formats Common.picture_url with pictureType and "3.gif".
	 */
	public String getImageUrl(int id) {
		return String.format(Common.picture_url, pictureType, id + ".gif");
	}

	private void sendMsg(int flag) {
		Message msg = new Message();
		msg.what = flag;
		handler.sendMessage(msg);
	}
}
