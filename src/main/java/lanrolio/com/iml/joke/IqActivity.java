/*
 * Fake quiz: shows entry iq_num of Common.iqs and runs a countdown thread that lowers time_num
 * once a second. A click routed to bgListen with any id other than back moves to the next entry
 * once the count reaches 0. On the third entry the count starts at 20, and when it reaches 7 a
 * sound plays and an image grows from scale 0 to about 1. Common.iqs must already be filled, which
 * JokeMainActivity does.
 */
package lanrolio.com.iml.joke;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renravel.nsjd.R;

public class IqActivity extends Activity{

	public static IqActivity instance;
	TextView time_text;
	/**
	 * Shared between the UI thread, which resets it, and the countdown thread, which lowers it.
	 */
	int time_num;
	
	TextView iq0;
	TextView iq1;
	TextView iq2;
	TextView iq3;
	TextView iq4;
	
	ImageView groan_image;
	
	int iq_num;
	
	int voice_id;
	
	/**
	 * Shared with the growth thread and never reset, so the image grows once per activity.
	 */
	float scale = 0f;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.joke_activity_iq);
		instance = this;
		
		time_text = (TextView) findViewById(R.id.id_time);
		time_num = 6;
		iq_num = 0;
		
		time();
		
		iq0 = (TextView) findViewById(R.id.iq_0);
		iq1 = (TextView) findViewById(R.id.iq_1);
		iq2 = (TextView) findViewById(R.id.iq_2);
		iq3 = (TextView) findViewById(R.id.iq_3);
		iq4 = (TextView) findViewById(R.id.iq_4);
		refresh_topic();
		
		groan_image = (ImageView) findViewById(R.id.groan_image);
		
	}
	
	public void bgListen(View v) {
		switch (v.getId()) {
		case R.id.voice_back:
			back();
			break;
		default:
			// Answers are only taken once the countdown reaches 0, and the last question stays.
			if(time_num == 0 && iq_num < Common.iqs.size() - 1){
				iq_num++;
				refresh_topic();
				time_num = 6;
				// 20 gives the effect room: after 13 decrements the count is 7, about 12 s in.
				if(iq_num == 2){
					time_num = 20;
				}
				time();
			}
			break;
		}
	}
	
	public void refresh_topic(){
		// Keys are the strings "0", "1", "2", matching how Common fills the map.
		String[] iqs = Common.iqs.get("" + iq_num);
		iq0.setText(iqs[0]);
		iq1.setText(iqs[1]);
		iq2.setText(iqs[2]);
		iq3.setText(iqs[3]);
		iq4.setText(iqs[4]);
	}
	
	public void time(){
		new Thread(new Runnable(){

			public void run() {
				
				// Decrement comes before display, so a start of 6 shows 5 down to 0, then exits
				// after one more sleep.
				while(time_num >= 1){
					
					time_num -- ;
					
					instance.runOnUiThread(new Runnable(){
						@SuppressLint("NewApi")
						public void run() {
							time_text.setText("请认真思考后作答：" + time_num);
						}
					});
					
					if(iq_num == 2){
						
						if(time_num == 7){
							instance.runOnUiThread(new Runnable(){
								@SuppressLint("NewApi")
								public void run() {
									groan_image.setVisibility(View.VISIBLE);
									
									/**
									 * 在这个地方调用系统中的多媒体部件，播放 我们刚才放在R.raw 里面的音频素材
									*/
									MediaPlayer mp = MediaPlayer.create(instance, R.raw.groan);
									// released once the sound has played
									mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
										public void onCompletion(MediaPlayer player) {
											player.release();
										}
									});
									mp.start();
								}
							});
							
							new Thread(new Runnable(){

								public void run() {
									
									// 0.05 per step every 10 ms, so about 20 steps and roughly 0.2
									// s to reach full size.
									while(scale<1){
										
										try {
											Thread.sleep(10);
										} catch (InterruptedException e) {
											e.printStackTrace();
										}
										
										scale += 0.05;
										
										instance.runOnUiThread(new Runnable(){
											@SuppressLint("NewApi")
											public void run() {
												groan_image.setScaleX(scale);
												groan_image.setScaleY(scale);
											}
										});
										
									}
									
								}
								
							}).start();
						}
					}
					
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			
		}).start();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return false;
	}
	
	/**
	 * Returns to the menu and finishes; the countdown thread keeps running until it reaches 0.
	 */
	public void back() {
		Intent intent = new Intent();
		intent.setClass(IqActivity.this,JokeMainActivity.class);//第二个参数是下一个activity
		startActivity(intent);
		finish();
		onDestroy();
	}
	
}
