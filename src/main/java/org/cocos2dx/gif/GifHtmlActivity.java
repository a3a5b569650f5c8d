/*
 * Shows one page of a numbered GIF series in a WebView and lets the user page through it with the
 * arrow buttons or with horizontal swipes. onCreate reads the series type, starting page and page
 * count from the launching Intent, wires the touch and click handlers, then calls setFont and
 * showGif. next and last change picturePage and repeat those two calls. showGif builds the image
 * URL, wraps it in a small HTML page, keeps it in share_url for the share and save actions, and
 * records the page through RenravelActivity. setFont fetches caption text for the same page on a
 * background thread unless is_font is "n".
 */
package org.cocos2dx.gif;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renravel.main.Common;
import com.renravel.main.RenravelActivity;
import com.renravel.nsjd.R;
import com.renravel.tools.MResource;
import com.renravel.tools.Tool;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class GifHtmlActivity extends Activity {
	String picture_url = Common.picture_url;

    /**
     * Coordinates of the last touch-down (x1, y1) and touch-up (x2, y2) on the WebView, compared
     * to tell a swipe from other touches.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;

	private ImageButton btnNext;
	private ImageButton btnLast;
    public static TextView text_page;
    public static TextView text;
    /**
     * Assigned to the running activity in onCreate; it stays null until then.
     */
    public static GifHtmlActivity instance=null;

	String pictureType = "1";
    int picturePage = 1;
    
    
    WebView mWebView;
    public TextView text_font;
    int picturePage_amount = 1;
    /**
     * URL of the GIF currently loaded; showGif sets it, and the share and save actions read it.
     */
    public String share_url = "";
    String is_font = "";
    String is_little = "";
    String show_type = "";
    String font_size = "";
    
  	@Override
	  protected void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      instance=this;
	      setContentView(MResource.getIdByName("layout", "stb_activity_gifhtml"));
	      mWebView=(WebView)findViewById(R.id.gif);
	      mWebView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
	      mWebView.getBackground().setAlpha(0); // 设置背景色透明
	     
	      
		  btnNext = (ImageButton) findViewById(MResource.getIdByName("id", "btn_next"));
		  btnLast = (ImageButton) findViewById(MResource.getIdByName("id", "btn_last"));
		  text_font= (TextView) findViewById(MResource.getIdByName("id", "font"));

	      Intent intent = this.getIntent();
	      pictureType = intent.getStringExtra("pictureType");
	      // Both page extras must be decimal strings; a missing or non-numeric extra makes
	      // parseInt throw, so the activity fails to start.
	      picturePage = Integer.parseInt(intent.getStringExtra("picturePage"));
	      picturePage_amount=Integer.parseInt(intent.getStringExtra("picturePage_amount"));
	      
	      show_type = intent.getStringExtra("show_type");
	      // is_font must be present, because setFont calls equals on it without a null check.
	      is_font = intent.getStringExtra("is_font"); 
	      is_little = intent.getStringExtra("is_little");
          font_size = intent.getStringExtra("font_size");
	      Log.e("java---图片页数======", "==="+picturePage);
	      Log.e("java---图片类型======", "==="+pictureType);
	      text= (TextView) findViewById(MResource.getIdByName("id", "text"));

	      text_page = (TextView) findViewById(MResource.getIdByName("id", "text_page"));
	      ImageButton btn_arr[] = { btnNext, btnLast };
			for (int i = 0; i < btn_arr.length; i++) {
				// Each button grows to 1.3x while pressed and returns to normal size on release;
				// returning false leaves the event unconsumed, so the click listener below still
				// fires.
				btn_arr[i].setOnTouchListener(new View.OnTouchListener() {
					@SuppressLint("NewApi")
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							v.setScaleX(1.3f);
							v.setScaleY(1.3f);
						} else if (event.getAction() == MotionEvent.ACTION_UP) {
							v.setScaleX(1.0f);
							v.setScaleY(1.0f);
						}
						return false;
					}
				});
			}
	      // A release that moved more than 100 px vertically in either direction is ignored;
	      // otherwise more than 50 px horizontally turns the page. Example: down at (300, 200), up
	      // at (200, 215): dy 15 is under 100 and x1 - x2 = 100 > 50, so next() runs. Returning
	      // false lets the WebView handle the touch as well.
	      mWebView.setOnTouchListener(new View.OnTouchListener() {   
		        @Override  
		        public boolean onTouch(View v, MotionEvent event) {   
		            if(event.getAction() == MotionEvent.ACTION_DOWN) {   
		               x1 = event.getX();   // 按下
		               y1 = event.getY();
		            }   
		            if (event.getAction() == MotionEvent.ACTION_UP) {   
		                x2 = event.getX();   // 抬起
		                y2 = event.getY();
		                if(  (y1 - y2 >100 )  || (y2 - y1 >100 ) )
		                {
		                }
		                else
		                {
		                if(x1 - x2 >50 )
		                {
		                	next();
		                }
		                else
		                if(x2 - x1 >50 )
		                {
		                	last();
		                }
		                }
		            }   
		            return false;   
		        }   
		    });   	      
	      // Loads the caption and image for the starting page taken from the Intent.
	      setFont();
	      showGif();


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
     public void topLeft(View view)
     {
    	 this.finish();
     }
     public void topRight(View view)
     {
    	 new SharepaperTask().execute();
     }
 	/**
 	 * Its constructor opens the progress dialog, so the task must be created on the UI thread.
 	 * doInBackground passes share_url to Tool.sharePic, and only a true result opens the share
 	 * screen with the path Tool.getUrlToPath derives from that URL.
 	 */
 	class SharepaperTask extends AsyncTask<Void, Void, Boolean> {
		private ProgressDialog mDialog;

		public SharepaperTask() {
			mDialog = ProgressDialog.show(GifHtmlActivity.this, "分享",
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
   		Tool.savePic(share_url);
    }
     /**
      * Wraps past the last page back to page 1. Example: with picturePage_amount 5, page 5 becomes
      * 6, which is over the limit, so it becomes 1.
      */
     public void next()
     {
   		picturePage++;
		if(picturePage>picturePage_amount) picturePage=1;
	    setFont();
	    showGif();
     }
     /**
      * Does not wrap: from page 1 the decrement gives 0, which is undone, and a toast says this is
      * already the first picture.
      */
     public void last()
     {
    	 picturePage--;  if(picturePage<1)
         {picturePage++;
          Toast.makeText(getApplicationContext(), "已经是第一张图片", Toast.LENGTH_SHORT).show();
          }
        else
        {  
            setFont();      
	        showGif();
        }
     }
   
    /**
     * The HTTP request runs on a new thread so the UI thread never blocks on the network. The
     * response text is posted back with runOnUiThread because views may only be changed on the UI
     * thread. A non-200 status or any exception shows a toast instead, and the label keeps its
     * previous text.
     */
    public void   setFont()
    {

    	if(!is_font.equals("n"))
    	new Thread(new Runnable() 
    	{
		@Override
		public void run() {
            // The URL is built when the thread runs, so it uses pictureType and picturePage as
            // they are at that moment.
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
   	@SuppressLint("SetJavaScriptEnabled")
    public void        showGif()
	{
	
				
				final String gifFilePath = getImageUrl();
				share_url = gifFilePath;
				// SINGLE_COLUMN lays the content out to fit the view's width.
				mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  
				// The page has one centred IMG tag whose src is the GIF URL, so the WebView does
				// the GIF decoding and animation.
				String data="<HTML><Div align=\"center\" margin=\"0px\" style=\"opacity:1\"><IMG src=\""+gifFilePath+"\" margin=\"0px\"/></Div>"; 
				mWebView.loadDataWithBaseURL(gifFilePath, data, "text/html","utf-8", null);  	
				// Runs after share_url is set, so the stored page number and the label match the
				// image just requested.
				savePage();
	}
    public void onGifClick(View v)
    {
    	
    }
	public void savePage()
	{
		// Runs on RenravelActivity's UI thread, so that activity must have a live static instance
		// while this screen is open.
		RenravelActivity.instance.runOnUiThread(new Runnable()
		{
	          @Override
	          public void run() {
	        	  
	        	  // text_page is static, so this updates whichever view the latest onCreate found.
	        	  text_page.setText("NO  " + picturePage);
	        	  RenravelActivity.savePage(pictureType, picturePage+"");
	        	}
	           
		});
	}
	
	/**
	 * Common.pictureFont_url is filled with the type and the page number.
	 */
	public String getImageFontUrl() {
        return String.format(Common.pictureFont_url, pictureType,picturePage);
	}
	/**
	 * Common.picture_url is filled with the type and a file name made from the page. Example: type
	 * "3", page 7 gives the file name "7.gif".
	 */
	public String getImageUrl() {
		return String.format(Common.picture_url, pictureType, picturePage+".gif");
	}
}
