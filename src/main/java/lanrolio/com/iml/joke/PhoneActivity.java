/*
 * Fake call screen reached from the lock screen: onCreate starts call(), one background thread
 * that scripts the call by sleeping between steps. After 2 s a dial sound plays; after 4 s more a
 * seconds counter starts, the background turns to connected and call audio plays; after 6 s the
 * background turns to ended, a closing sound plays and the button, timer and calling text hide;
 * 4.5 s later the process exits, about 16.5 s in all. The back key is swallowed.
 */
package lanrolio.com.iml.joke;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renravel.nsjd.R;

public class PhoneActivity extends Activity {

	public static PhoneActivity instance;
	TextView time_text;
	LinearLayout bg_image;
	TextView phone_calling;
	ImageView phone_bu;

	/**
	 * Seconds since connection, raised by the thread started in time().
	 */
	int time_num;
	float scale = 0;

	@SuppressLint("InlinedApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.joke_activity_phone);
		instance = this;

		time_text = (TextView) findViewById(R.id.phone_time);
		phone_calling = (TextView) findViewById(R.id.phone_calling);
		time_num = 0;

		bg_image = (LinearLayout) findViewById(R.id.phone_bg);
		phone_bu = (ImageView) instance.findViewById(R.id.phone_bu);

		call();
	}

	public void call() {
		new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// play only posts to the UI thread and returns at once, so the sleeps, not the
				// sound lengths, set the timing.
				play(R.raw.du);

				try {
					Thread.sleep(4000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				time();
				change_bg_color(R.drawable.joke_bg_in_call_gradient_connected);

				play(R.raw.phone);

				try {
					Thread.sleep(6000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				change_bg_color(R.drawable.joke_bg_in_call_gradient_ended);

				play(R.raw.call_f);

				instance.runOnUiThread(new Runnable() {
					public void run() {
						phone_bu.setVisibility(View.INVISIBLE);
						time_text.setVisibility(View.INVISIBLE);
						phone_calling.setVisibility(View.INVISIBLE);
					}
				});

				try {
					Thread.sleep(4500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				instance.runOnUiThread(new Runnable() {
					public void run() {
						instance.finish();
						instance.onDestroy();
						// Ending the process also stops the counter thread, whose loop has no exit
						// of its own.
						System.exit(0);
					}
				});

			}
		}).start();

	}

	public void change_bg_color(final int id) {
		instance.runOnUiThread(new Runnable() {
			@SuppressLint("NewApi")
			public void run() {
				bg_image.setBackgroundResource(id);
			}
		});
	}

	public void time() {
		new Thread(new Runnable() {

			public void run() {

				// Runs until the process exits at the end of call().
				while (true) {

					time_num++;

					instance.runOnUiThread(new Runnable() {
						@SuppressLint("NewApi")
						public void run() {
							// The fixed "00:0" prefix gives, e.g., 5 as "00:05".
							time_text.setText("00:0" + time_num);
						}
					});

					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}

		}).start();
	}

	/**
	 * Creates and starts a new player on the UI thread for each call.
	 */
	public void play(final int id) {
		runOnUiThread(new Runnable() {
			public void run() {
				/**
				 * 在这个地方调用系统中的多媒体部件，播放 我们刚才放在R.raw 里面的音频素材
				 */
				MediaPlayer mp = MediaPlayer.create(instance, id);
				mp.start();
			}
		});
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return false;
	}

}
