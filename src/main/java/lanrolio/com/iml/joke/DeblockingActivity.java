/*
 * Fake lock screen: once the window has focus, the nine point images are located on screen, and
 * any touch within 80 px of a point's centre swaps that point's image. Lifting the finger starts a
 * background thread that flashes a caution image, then opens PhoneActivity and finishes this one.
 * The back key is swallowed, so this screen can't be left that way.
 */
package lanrolio.com.iml.joke;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renravel.nsjd.R;

import java.util.HashMap;
import java.util.Map;

public class DeblockingActivity extends Activity{

	public static DeblockingActivity instance;
	/**
	 * Filled in setPoint; index i matches the point_map key "" + i.
	 */
	ImageView[] image_arr;
	ImageView deblocking_caution;
	
	/**
	 * Maps "0".."8" to the on-screen x,y of each point's centre. It is filled in setPoint once the
	 * window has focus, not in onCreate.
	 */
	Map<String, int[]> point_map = new HashMap<String, int[]>();
	/**
	 * Set on the first flash and never reset, so only one flash and one jump to the phone screen
	 * happen.
	 */
	boolean caution_tf = false;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.joke_activity_deblocking);
		instance = this;
		
		LinearLayout linear = (LinearLayout) findViewById(R.id.linear_big);
		linear.setOnTouchListener(new PointTouchListener());
		
		deblocking_caution = (ImageView) findViewById(R.id.deblocking_caution);
	}
	
	class PointTouchListener implements View.OnTouchListener{
		public boolean onTouch(View v, MotionEvent event) {
			
			float x = event.getRawX();
			float y = event.getRawY();
			
			// Uses raw screen coordinates against the stored centres, a box of 80 px each way: a
			// touch at (300,500) matches a centre at (350,560). It needs setPoint to have run
			// first.
			for (int i = 0; i < image_arr.length; i++) {
				if (Math.abs(x - point_map.get("" + i)[0]) < 80
				 && Math.abs(y - point_map.get("" + i)[1]) < 80) {
					
					image_arr[i].setImageResource(R.drawable.joke_deblocking_bu2);
				}
			}
			
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				
				break;
			case MotionEvent.ACTION_MOVE:
				
				break;
			// Every lift, not only a finished pattern, calls caution(), which starts one flash.
			case MotionEvent.ACTION_UP:
				
				caution();
				
				break;
			}
			return true;
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		setPoint();
	}
	
	/**
	 * Runs on every focus change, rebuilding the array and overwriting each map entry.
	 */
	public void setPoint() {
		int[] id_arr = { R.id.deblocking_point_1, R.id.deblocking_point_2,
				R.id.deblocking_point_3, R.id.deblocking_point_4,
				R.id.deblocking_point_5, R.id.deblocking_point_6,
				R.id.deblocking_point_7, R.id.deblocking_point_8,
				R.id.deblocking_point_9 };
		image_arr = new ImageView[id_arr.length];
		
		for (int i = 0; i < id_arr.length; i++) {
			image_arr[i] = (ImageView) findViewById(id_arr[i]);
		}
		
		for (int i = 0; i < image_arr.length; i++) {
			
			int[] location = new int[2];
			image_arr[i].getLocationOnScreen(location);// 获取在整个屏幕内的绝对坐标
			// Moves from the top-left corner to the centre: a 100x100 image at (40,200) gives
			// (90,250).
			location[0] += image_arr[i].getWidth() / 2;
			location[1] += image_arr[i].getHeight() / 2;
		    System.out.println(location[0]);
 			point_map.put("" + i, location);
		}
		
	}
	
	public void caution(){
		// One flash leads to the phone screen; a lift during it starts no other.
		if (caution_tf)
			return;
		caution_tf = true;
		new Thread(new Runnable(){

			public void run() {
				// i runs from 1 to 14: odd steps set 255, even steps set 0, 100 ms apart, about
				// 1.4 s in all, ending on 0.
				for(int i = 1; i<15; i++){
					
					if(i % 2 == 0){
						setAlpha(0f);
					}else{
						setAlpha(255f);
					}
					
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					} 
					
				}
				
				// Reached only after the loop, so the phone screen opens once the flash is done.
				skipPhone();
			}
			
		}).start();
	}
	
	/**
	 * Called from the flash thread, so the view change is posted to the UI thread.
	 */
	public void setAlpha(final float alpha){
		instance.runOnUiThread(new Runnable(){
			@SuppressLint("NewApi")
			public void run() {
				deblocking_caution.setAlpha(alpha);
			}
		});
	}
	
	public void skipPhone() {
		
		instance.runOnUiThread(new Runnable(){
			public void run() {
				Intent intent = new Intent();
				intent.setClass(DeblockingActivity.this,PhoneActivity.class);//第二个参数是下一个activity
				startActivity(intent);
				instance.finish();
		    	instance.onDestroy();
			}
		});
		
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		// Other keys return false and are not consumed.
		return false;
	}
	
}
