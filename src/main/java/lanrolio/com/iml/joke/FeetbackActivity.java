/*
 * Feedback screen: send reads a stored counter, and while it is below 3 it raises it by one, sends
 * the text field as an SMS through the default SmsManager, and on a background thread shows one
 * toast, waits 2 s and shows another. At 3 or more only a single toast appears. The back key and
 * the back view both return to JokeMainActivity.
 */
package lanrolio.com.iml.joke;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renravel.nsjd.R;

public class FeetbackActivity extends Activity {
	
	public static FeetbackActivity instance;
	EditText edit;
	Button send;
	
	@SuppressLint("InlinedApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.joke_activity_feetback);
		instance = this;
		
		edit = (EditText) findViewById(R.id.feetback_edit);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return false;
	}
	
	/**
	 * Switches on the clicked view's id; ids other than back and send do nothing.
	 */
	public void bgListen(View v) {
		switch (v.getId()) {
		case R.id.feetback_back:
			back();
			break;
		case R.id.feetback_send:
			send();
			break;
		}
	}
	
	public void send(){
		
		// The default of 3 counts an unset counter as used up; JokeMainActivity seeds it to 0 on
		// first run.
		int num = Data.getData().getData_in(Data.FEETBACK_NUM, 3);
		
		if(num >= 3){
			instance.runOnUiThread(new Runnable(){
				public void run() {
					Toast.makeText(instance, "\ufffd\ufffd\ufffd\u0379\ufffd\ufffd\ufffd!", Toast.LENGTH_SHORT).show();
				}
			});
			
		}else{
			
			// Stored before the send, so each press in this branch uses one of the three, e.g. 2
			// becomes 3 and later presses only toast.
			Data.getData().setData_in(Data.FEETBACK_NUM, num + 1);
			
			String str = edit.getText().toString();
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage("10000000001", null, str, null, null);
			
			// The 2 s pause runs here so the UI thread is not blocked.
			new Thread(new Runnable(){
				public void run() {
					instance.runOnUiThread(new Runnable(){
						public void run() {
							Toast.makeText(instance, "\ufffd\ufffd\ufffd\u06b7\ufffd\ufffd\ufffd...", Toast.LENGTH_SHORT).show();
						}
					});
					
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					instance.runOnUiThread(new Runnable(){
						public void run() {
							Toast.makeText(instance, "\ufffd\ufffd\ufffd\u0373\u0279\ufffd", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}).start();
			
		}
	}
	
	public void back() {
		Intent intent = new Intent();
		intent.setClass(FeetbackActivity.this,JokeMainActivity.class);//第二个参数是下一个activity
		startActivity(intent);
		finish();
		onDestroy();
	}
	
}
