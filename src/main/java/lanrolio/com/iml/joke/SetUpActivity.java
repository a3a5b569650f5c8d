/*
 * Settings screen that records the chosen sound type and countdown length whenever a radio button
 * in either group is checked. Both groups use the same listener logic, which maps the checked id
 * to a type index 0–4 or a time of 10–60 and stores it through Data; VoiceActivity later reads
 * FART_TYPE and FART_TIME. Leaving by the back key or the back view starts JokeMainActivity and
 * finishes this screen.
 */
package lanrolio.com.iml.joke;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.renravel.nsjd.R;

public class SetUpActivity extends Activity {
	
	float scale=0;
	/**
	 * Points at the most recently created instance; set in onCreate.
	 */
	public static SetUpActivity instance;
	RadioGroup set_time_radio, set_type_radio;

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.joke_activity_setup);		
		instance=this;

		set_time_radio=(RadioGroup)findViewById(R.id.setup_time_raido);
		set_time_radio.setOnCheckedChangeListener(new OnCheckedChangeListenerImp());
		
		set_type_radio=(RadioGroup)findViewById(R.id.set_type_radio);
		set_type_radio.setOnCheckedChangeListener(new OnCheckedChangeListenerImp());
		
		
	}	
	
	/**
	 * Click handler dispatched by view id; only setup_back does anything.
	 */
	public void bgListen(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.setup_back:
			back();
			break;
		}
	}

	private class OnCheckedChangeListenerImp implements RadioGroup.OnCheckedChangeListener{
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// -1 means "not matched"; each id sets at most one of the two, so a change writes at
			// most one key, and an unknown id writes nothing.
			int time_set=-1, type_set=-1;
			if (R.id.setup_fart_1==checkedId) {
				type_set=0;
			} else if (R.id.setup_fart_2==checkedId) {
				type_set=1;
			} else if (R.id.setup_fart_3==checkedId) {
				type_set=2;
			} else if (R.id.setup_nation==checkedId) {
				type_set=3;
			} else if (R.id.setup_chicken==checkedId) {
				type_set=4;
			} else if (R.id.setup_time_10==checkedId) {
				time_set=10;
			}else if (R.id.setup_time_20==checkedId) {
				time_set=20;
			}else if (R.id.setup_time_30==checkedId) {
				time_set=30;
			}else if (R.id.setup_time_40==checkedId) {
				time_set=40;
			}else if (R.id.setup_time_50==checkedId) {
				time_set=50;
			}else if (R.id.setup_time_60==checkedId) {
				time_set=60;
			}
			
			if (time_set!=-1) {
				Data.getData().setData_in(Data.FART_TIME, time_set);
			}			
			
			if (type_set!=-1) {
				Data.getData().setData_in(Data.FART_TYPE, type_set);
			}
		}

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		boolean toggle_back;
		// Back is consumed (true) after navigating away; other keys are reported as unhandled
		// (false).
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			toggle_back = true;
		} else
			toggle_back = false;
		return toggle_back;
	}
	
	public void back(){
		Intent intent=new Intent();
		intent.setClass(SetUpActivity.this, JokeMainActivity.class);
		startActivity(intent);
		finish();
		onDestroy();
	}
}
