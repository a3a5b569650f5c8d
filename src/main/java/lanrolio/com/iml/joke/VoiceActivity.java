/*
 * Counts down the configured number of seconds on screen, then plays the selected sound. onCreate
 * reads FART_TIME and FART_TYPE from Data, and time() runs a background thread that posts one
 * decrement per second to the UI thread before calling play(). back() clears fart_tf, which makes
 * play() skip the sound if the user has already left.
 */
package lanrolio.com.iml.joke;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.renravel.nsjd.R;

public class VoiceActivity extends Activity {

	int time_num;
	TextView tip2_text, time_text;
	MediaPlayer mp;
	boolean fart_tf=true;
	/**
	 * Static reference used by the countdown thread to reach the UI thread and as the MediaPlayer
	 * context.
	 */
	public static VoiceActivity instance;
	int voice_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.joke_activity_voice);
		instance = this;
		time_text=(TextView)findViewById(R.id.voice_time);
		
// 时间的倒计时
		time_num=Data.getData().getData_in(Data.FART_TIME, 10)+1;
		// 根据设置选择屁音
		int index=Data.getData().getData_in(Data.FART_TYPE, 0);
		// The stored type is 0–4 (default 0), so Common.voice_id needs at least five entries.
		voice_id=Common.voice_id[index];
		tip2_text=(TextView)findViewById(R.id.voice_tip2);
		
		time();
	}

	
	public void bgListen(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.voice_back:
			back();
			break;
		}
	}

	public void time() {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// The condition is read on this thread while decrements run on the UI thread, one
				// per pass a second apart; with the default 10, time_num starts at 11, so the
				// first tick shows 10.
				while (time_num>=1) {
					VoiceActivity.instance.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							time_num--;
							time_text.setText(time_num+"");							
						}
					});
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				play();
			}
		}).start();
	}

	public void play() {
	//判断是否在代码界面回退键退回
		if (fart_tf) {
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// back() may have run on this thread since the check above
					if (!fart_tf)
						return;
					mp = MediaPlayer.create(VoiceActivity.instance, voice_id);
					mp.start();
				}
			});
		}
	}
	   @Override  
	   public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {  
	        boolean toggle_back ;
	            // Back is consumed after navigating away; other keys return false.
	            if (keyCode==KeyEvent.KEYCODE_BACK) {
					back();
					toggle_back=true;
				}else
	            toggle_back=false;
	        return toggle_back;  
	     }
	
	
	/**
	 * fart_tf is cleared before stopping and releasing mp so a countdown that is still running
	 * will not start a new player afterwards; finish() has the screen destroyed.
	 */
	public void back(){
		Intent intent = new Intent();
		intent.setClass(VoiceActivity.this,JokeMainActivity.class);
		startActivity(intent);
		fart_tf=false;
		if (mp!=null) {
			mp.stop();
			mp.release();
		}
		finish();
	}
}
