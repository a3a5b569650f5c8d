/*
 * Shows numbered JPEG pages of a picture series, paged with the arrow buttons or horizontal
 * swipes; a tap toggles an enlarged view. Each page change sets picturePage and starts the shared
 * getPicByUrl runnable on a new thread. That runnable fetches the bitmap into bmp, requests the
 * caption through setFont, then posts a message to handler: 0 shows bmp in both image views and
 * hides the progress bar, 1 shows a network error and resets picturePage to picturePage_shown.
 * While is_big is true, the close, share, save and wallpaper actions do nothing. Share and
 * wallpaper run as AsyncTasks, each with a progress dialog.
 */
package org.cocos2dx.picture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renravel.main.Common;
import com.renravel.main.RenravelActivity;
import com.renravel.tools.ButtonBg;
import com.renravel.tools.MResource;
import com.renravel.tools.Tool;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class PictureActivity extends Activity {

	private RelativeLayout big_pic_relative;
	private ImageView imgPic;
	private ImageView imgPicBig;
	/**
	 * True while the enlarged layer big_pic_relative is visible; onTouchEvent toggles it.
	 */
	public boolean is_big = false;
	public static TextView text_page;
	private ImageButton btnNext;
	/**
	 * Last bitmap downloaded; the loader thread writes it, and handler and SetWallpaperTask read
	 * it. It is null until the first successful load.
	 */
	private Bitmap bmp;
	private ProgressBar progress;
	String pictureType = "1";
	int picturePage = 1;
	int picturePage_amount = 1;
	/**
	 * Page of the last image that loaded successfully; the failure branch of handler restores
	 * picturePage from it.
	 */
	int picturePage_shown = 1;
	String font_size = "";

	public String share_url = "";
	private ImageButton btnLast;
	public TextView text_font;
	String is_font = "";
	String is_little = "";
	String show_type = "";
	float x1 = 0;
	float x2 = 0;
	float y1 = 0;
	float y2 = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getIdByName("layout", "stb_activity_picture"));
		
		btnNext = (ImageButton) findViewById(MResource.getIdByName("id", "btn_next"));
		btnLast = (ImageButton) findViewById(MResource.getIdByName("id", "btn_last"));
		imgPic = (ImageView) findViewById(MResource.getIdByName("id", "img_show"));
		imgPicBig = (ImageView) findViewById(MResource.getIdByName("id", "img_show_big"));
		big_pic_relative = (RelativeLayout) findViewById(MResource.getIdByName("id", "big_pic_relative"));
		text_page= (TextView) findViewById(MResource.getIdByName("id", "text_page"));
		text_font= (TextView) findViewById(MResource.getIdByName("id", "font"));

		progress = (ProgressBar) findViewById(MResource.getIdByName("id", "progress"));
		ImageButton wall_button= (ImageButton) findViewById(MResource.getIdByName("id", "btn_wall"));

		progress.setVisibility(View.VISIBLE);
		Intent intent = this.getIntent();

		// The wall_button extra must be present; "n" hides the wallpaper button.
		if(intent.getStringExtra("wall_button").equals("n"))
			wall_button.setVisibility(View.GONE);
	    pictureType = intent.getStringExtra("pictureType");
	    picturePage = Integer.parseInt(intent.getStringExtra("picturePage"));
	    picturePage_shown = picturePage;
	    picturePage_amount=Integer.parseInt(intent.getStringExtra("picturePage_amount"));
		show_type =intent.getStringExtra("show_type");
		is_font = intent.getStringExtra("is_font"); 
		Tool.l("===is_font==="+is_font);

		is_little = intent.getStringExtra("is_little");
        font_size = intent.getStringExtra("font_size");
        // An empty font_size keeps the layout's text size; otherwise it must be an integer,
        // applied in scaled pixels by setTextSize(float).
        if(!font_size.equals(""))
        text_font.setTextSize(Integer.parseInt(font_size));
	      Log.e("java---图片页数======", "==="+picturePage);
	      Log.e("java---图片类型======", "==="+pictureType);
		// The first load starts at once, with the progress bar already visible.
		new Thread(getPicByUrl).start();
		// Pressed buttons grow to 1.3x and return to normal size on release; returning false lets
		// the click listeners still fire.
		btnNext.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btnNext.setScaleX(1.3f);
					btnNext.setScaleY(1.3f);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					btnNext.setScaleX(1.0f);
					btnNext.setScaleY(1.0f);
				}
				return false;
			}
		});
		
		btnLast.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btnLast.setScaleX(1.3f);
					btnLast.setScaleY(1.3f);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					btnLast.setScaleX(1.0f);
					btnLast.setScaleY(1.0f);
				}
				return false;
			}
		});
		btnNext.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					next();
				}
			});
		btnLast.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					last();
				}
			});
	
	}
     /**
      * Ignored while the enlarged view is open, so a tap there cannot close the screen.
      */
     public void topLeft(View view)
     {
    	 if(!is_big)
    	 this.finish();
     }
     public void topRight(View view)
     {
    	 if(!is_big)
    	 new SharepaperTask().execute();
     }
 	class SharepaperTask extends AsyncTask<Void, Void, Boolean> {
		private ProgressDialog mDialog;

		public SharepaperTask() {
			mDialog = ProgressDialog.show(PictureActivity.this, "分享",
					"加载中，请稍等...", true);
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			return Tool.sharePic(share_url);
		}

		protected void onPostExecute(final Boolean success) {
			mDialog.dismiss();
			if (success) {
				Tool.startShareActivity( Tool.getUrlToPath(share_url));
			}
			else
			{
			}
		}
	}
   	public void onSave(View view)
    {
    	if(!is_big)
   		Tool.savePic(share_url);
    }
   	/**
   	 * Before the first successful download bmp is null, so the user is asked to wait instead of a
   	 * wallpaper task being started.
   	 */
   	public void onWall(View view)
    {
    	if(!is_big)
   		if(bmp==null)
   		Tool.showToast("请等待加载",2000);
   		else
   		new SetWallpaperTask().execute();
    }
     /**
      * Wraps past the last page back to 1, like the GIF viewer. Example: with picturePage_amount
      * 3, page 3 becomes 1.
      */
     public void next()
     {
     
   		picturePage++;
		if(picturePage>picturePage_amount) picturePage=1;
		runOnUiThread(new Runnable(){

			@Override
			public void run() {
				progress.setVisibility(View.VISIBLE);
			}});
		progress.setVisibility(View.VISIBLE);
		// Each page change starts a new thread; they take turns, so the last one loads the page
		// reached.
		new Thread(getPicByUrl).start();
     }
    /**
     * Does not wrap: on page 1 only a toast appears and no load starts.
     */
    public void last()
    {
    	if(picturePage>1)
    	{
		    picturePage--;
		    
	    	runOnUiThread(new Runnable(){

				@Override
				public void run() {
					progress.setVisibility(View.VISIBLE);
				}});
	
			new Thread(getPicByUrl).start();
    	}
	    else
	    {
	      Toast.makeText(getApplicationContext(), "已经是第一张图片", Toast.LENGTH_SHORT).show();
	    }
    }
	/**
	 * One runnable object is shared by all loader threads, so its synchronized run lets only one
	 * download proceed at a time.
	 */
	Runnable getPicByUrl = new Runnable() {
		@Override
		public synchronized void run() {
			// Reads picturePage when the thread's turn comes, so the page number at that moment is
			// fetched, shown and recorded.
			final int page = picturePage;
			// The file name is the page number plus ".jpg". Example: type "2", page 4 gives
			// "4.jpg". share_url is set before the download, so share and save use this URL even
			// if the download fails.
			String picturepath = String.format(Common.picture_url, pictureType, page+".jpg");
			share_url =picturepath;
			Log.e("java====picturepath", "===="+picturepath);
			setFont();
			// A null result is treated as a failed download and reported with message 1.
			bmp = ButtonBg.getImage(picturepath);
			if (bmp == null) {
				sendMsg(1);
			}
			else{
				picturePage_shown = page;
				// The page is recorded and the label updated only after a bitmap has arrived.
				RenravelActivity.savePage(pictureType, page+"");
				runOnUiThread(new Runnable(){

					@Override
					public void run() {
						text_page.setText("NO "+ page );
						
					}
					
				});

			  // Message 0 makes handler put bmp into both image views on the UI thread.
			  sendMsg(0);
			}
		}
	};
	public void   setFont()
    {
		Tool.l(getImageFontUrl());
    	if(!is_font.equals("n"))
    	new Thread(new Runnable() 
    	{
		@Override
		public void run() {
    		Tool.l(getImageFontUrl());

            HttpGet httpRequest = new HttpGet(getImageFontUrl());
			try {
				HttpResponse httpResponse = new DefaultHttpClient().execute(httpRequest);
				
				if(httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
                {
                   final String strResult = EntityUtils.toString(httpResponse.getEntity());
                   runOnUiThread(new Runnable()
	    	        { 
	    		          @Override
	    		          public void run() {
	    		        	  text_font .setText(strResult);
	    		         }});
                }
				else
				{
                    Tool.showToast("gif网络不通，请检测网络，再重启应用:-1", 3);
				}
			}
			catch (Exception e) {
                Tool.showToast("gif网络不通，请检测网络，再重启应用:-2", 3);
			}
		}
	}).start();
    }
	public String getImageFontUrl() {
        return String.format(Common.pictureFont_url, pictureType,picturePage);
	}
	/**
	 * handler was created while the activity was being built on the main thread, so its
	 * handleMessage runs there and may touch views.
	 */
	private void sendMsg(int what) {
		Message m = new Message();
		m.what = what;
		handler.sendMessage(m);
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			if (msg.what == 0) {
				progress.setVisibility(View.GONE);
				imgPic.setImageBitmap(bmp);
				imgPicBig.setImageBitmap(bmp);
			} else if (msg.what == 1) {
				Toast.makeText(getApplicationContext(), "网络异常，请检查网络", Toast.LENGTH_LONG)
						.show();
				// On failure the page number goes back to the page last shown; the progress bar
				// stays visible.
				picturePage = picturePage_shown;
				
			}
		}
	};

	/**
	 * Gets only touches that no child view consumed. A release that moved more than 100 px
	 * vertically is ignored, more than 50 px horizontally turns the page, and a smaller movement
	 * counts as a tap that shows or hides the enlarged layer. Example: down at (100, 400), up at
	 * (110, 420): dy 20 and dx 10 are both small, so is_big flips.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Tool.l(event.getAction() + "============");
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			x1 = event.getX();
			y1 = event.getY();
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			x2 = event.getX();
			y2 = event.getY();
			if ((y1 - y2 > 100))
			{
				}
			else if((y2 - y1 > 100))
			{
			}
			else
				if (x1 - x2 > 50) {
				next();
			} else if (x2 - x1 > 50) {
				last();
			} else {
				if (is_big) {
					is_big = false;
					big_pic_relative.setVisibility(View.GONE);
				} else {
					is_big = true;
					big_pic_relative.setVisibility(View.VISIBLE);
				}
			}
		}
		return false;
	}

	/**
	 * Puts bmp on the system wallpaper in the background; success is reported only if the
	 * setBitmap call in the second try finishes without an IOException.
	 */
	class SetWallpaperTask extends AsyncTask<Void, Void, Boolean> {
		private ProgressDialog mDialog;

		public SetWallpaperTask() {
			mDialog = ProgressDialog.show(PictureActivity.this, "壁纸",
					"设置中，请稍等...", true);
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			WallpaperManager wallpaperManager = WallpaperManager
					.getInstance(PictureActivity.this);

			try {
				wallpaperManager.setBitmap(bmp);
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				wallpaperManager.setBitmap(bmp);
				return true;
			} catch (IOException e) {
				return false;
			}
		}

		/**
		 * Closes the progress dialog, then shows a toast that reports success or failure.
		 */
		protected void onPostExecute(final Boolean success) {
			mDialog.dismiss();
			if (success) {
				Tool.showToast("设壁纸成功",2000);
			} else {
				Tool.showToast("设壁纸失败",2000);
			}

		}
	}
}
