/*
 * Runs a draggable image in a system overlay window and turns touches on it into actions. onCreate
 * inflates the layout and loads the saved image, and createView adds it to the WindowManager and
 * reapplies the stored size and alpha. A press starts a timer thread that shows a notification
 * after about one second held, unless a lift or ten move events cancel it first. Moves drag the
 * window, and a lift snaps it to the nearer side edge and, if the finger barely moved, calls
 * Lockscreen.ls.systemLock(). Size, alpha and image changes apply only while the float switch
 * setting is 0.
 */
package talmerel.com.iml.widget;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renravel.nsjd.R;

public class FloatService extends Service {
	WindowManager wm = null;
	WindowManager.LayoutParams wmParams = null;
	View view;

	/**
	 * Set in onCreate so other classes can reach the running service.
	 */
	public static FloatService fs = null;
	ImageView iv;
	LinearLayout linear_big;
	TextView tx, tx1;
	private float mTouchStartX, mTouchStartY, x, y, StartX, StartY;
	int state;
	/**
	 * Full image size in pixels; setSize scales both by a percent, so 50 gives 175 by 175.
	 */
	int iv_width = 350;
	int iv_height = 350;
	int delaytime = 1000;
	volatile Thread th_time;
	/**
	 * Shared with the timer thread, hence volatile: the flag keeps its loop running and the count
	 * holds elapsed 100 ms ticks.
	 */
	volatile boolean but_time_tf = false;
	volatile int but_time = 0;
	/**
	 * Move events since the last press or reset; the tenth cancels the long-press timer.
	 */
	int move_num = 0;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		fs = this;
		view = LayoutInflater.from(this).inflate(R.layout.widget_floating, null);
		linear_big = (LinearLayout) view.findViewById(R.id.linear_big);
		iv = (ImageView) view.findViewById(R.id.img1);
		iv.setImageResource(Data.getData().getData_in(Data.IMG_KEY,0));
		createView();
	}

	private void createView() {
		System.out.println("createView");
		wm = (WindowManager) getApplicationContext().getSystemService(
				Context.WINDOW_SERVICE);
		// The params object comes from MyApplication and is changed in place below.
		wmParams = ((MyApplication) getApplication()).getMywmParams();
		/**
		 * 以下都是WindowManager.LayoutParams的相关属性 具体用途可参考SDK文档
		 */
		wmParams.type = WindowManager.LayoutParams.TYPE_PHONE; // 系统悬浮窗类型
		// 设置Window flag
		wmParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE; // 悬浮窗不获取焦点

		wmParams.gravity = Gravity.LEFT | Gravity.TOP; // 调整悬浮窗口至左上角
		// 以屏幕左上角为原点，设置x、y初始值
		wmParams.x = 0;
		wmParams.y = 300;
		// 设置悬浮窗口长宽数据
		wmParams.width = LayoutParams.WRAP_CONTENT;
		wmParams.height = LayoutParams.WRAP_CONTENT;
		wmParams.format = PixelFormat.RGBA_8888;

		// 显示myFloatView图像
		wm.addView(view, wmParams);
		view.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The offset is subtracted from every raw Y, so dragging, snapping and the tap
				// test all use the shifted value.
				int y_offset = 50;
				if (Lockscreen.ls.activity_tf) {
					y_offset = 0;
				}
				x = event.getRawX();
				y = event.getRawY() - y_offset;
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					times();
					state = MotionEvent.ACTION_DOWN;
					StartX = x;
					StartY = y;
					// These are relative to the view, so updateViewPosition keeps the grab point
					// under the finger: raw X 400 grabbed 30 px in puts the window's left at 370.
					mTouchStartX = event.getX();
					mTouchStartY = event.getY();
					Log.i("startP", "startX" + mTouchStartX + "====startY"
							+ mTouchStartY);
					break;
				case MotionEvent.ACTION_MOVE:
					move_num++;
					// After ten moves the counter restarts, so every further ten moves calls
					// stop_times again.
					if (move_num == 10) {
						move_num = 0;
						stop_times();
					}
					state = MotionEvent.ACTION_MOVE;
					updateViewPosition(false);
					break;
				case MotionEvent.ACTION_UP:
					move_num = 0;
					stop_times();
					state = MotionEvent.ACTION_UP;
					// The snap runs before lock(), so it happens whether or not the lift counts as
					// a tap.
					updateViewPosition(true);
					lock();
					mTouchStartX = mTouchStartY = 0;
					break;
				}
				return true;
			}
		});
		setSize(-1, false);
		setAlpha(-1, false);
	}

	/**
	 * Clearing th_time ends the worker: on its next tick the thread sees that th_time is no longer
	 * itself and exits without counting.
	 */
	public void stop_times() {
		if (th_time != null) {
			but_time = 0;
			th_time = null;
			but_time_tf = false;
		}
	}

	/**
	 * A new press replaces th_time, so any older worker stops at its next check instead of adding
	 * to the shared count.
	 */
	public void times() {
		but_time_tf = true;
		th_time = new Thread(new Runnable() {
			@Override
			public void run() {
				while (but_time_tf) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// A lift or a later press has ended this thread's press.
					if (th_time != Thread.currentThread())
						break;
					but_time++;
					System.out.println(but_time);
					// Ten ticks of 100 ms mean about one second held without moving or lifting.
					if (but_time == 10) {
						displayBigPicNotify();
						but_time_tf = false;
						th_time = null;
						but_time = 0;
						break;
					}
				}
			}
		});
		th_time.start();
	}

	public void changeImage(String str) {
		// The -1 calls reapply the stored size and alpha to the new image.
		if(Data.getData().getData_in(Data.FLOAT_SWITCH,1)==0){
			iv.setImageResource(Integer.parseInt(str));
			setSize(-1, false);
			setAlpha(-1, false);
		}
	}

	public void setSize(final double progress, boolean stop_tf) {
		if(Data.getData().getData_in(Data.FLOAT_SWITCH,1)==0){
				// Values from 0 up to, but not including, 10 leave the image unchanged.
				if(progress<10&&progress>=0){
				}else{
					double pro=progress;
					// -1 loads the saved size (default 50) and moves Lockscreen.seekSize to match;
					// progress 80 gives 280 by 280, saved under IMG_SIZE only when stop_tf is
					// true.
					if(pro==-1){
						pro=Data.getData().getData_in(Data.IMG_SIZE, 50);
						Lockscreen.seekSize.setProgress((int)pro);
					}
					ViewGroup.LayoutParams lp = iv.getLayoutParams();
					double pro2 = pro / 100d;
					lp.width = (int) (iv_width * pro2);
					lp.height = (int) (iv_height * pro2);
					System.out.println(pro + "===" + lp.width + "===" + lp.height);
					if (stop_tf) {
						Data.getData().setData_in(Data.IMG_SIZE, (int)pro);
					}
					iv.setLayoutParams(lp);
				}
			}
		}
	
	/**
	 * Same -1 and under-10 rules as setSize; the saved default of 100 is fully opaque.
	 */
	public void setAlpha(final double progress, boolean stop_tf) {
		if(Data.getData().getData_in(Data.FLOAT_SWITCH,1)==0){
				if(progress<10&&progress>=0){
				}else{
					double pro=progress;
					if(pro==-1){
						pro=Data.getData().getData_in(Data.IMG_ALPHA, 100);
						Lockscreen.seekAlpha.setProgress((int)pro);
					}
					if (stop_tf) {
						Data.getData().setData_in(Data.IMG_ALPHA, (int)pro);
					}
					// Maps a percent onto the 0 to 255 alpha range: 40 gives (int)(255 * 0.4) =
					// 102.
					iv.setAlpha((int)(255d*(pro/100d)));
				}
			}
		}
	
	public void lock() {
		// Counts as a tap when the lift is less than 6 px from the press on both axes: 4 px right
		// and 2 px down still locks, and 6 px on either axis does not.
		if (Math.abs(x - StartX) < 6 && Math.abs(y - StartY) < 6) {
			Lockscreen.ls.systemLock();
		} else {
			if (iv.isShown()) {
			}
		}
	}

	public void dataRefresh() {
	}

	private void updateViewPosition(boolean up_tf) {
		wmParams.x = (int) (x - mTouchStartX);
		wmParams.y = (int) (y - mTouchStartY);
		wm.updateViewLayout(view, wmParams);
		// Snaps to the nearer side edge: on a 1080 px wide screen, x 500 goes to 0 and x 600 goes
		// to 1080.
		if (up_tf) {
			WindowManager wm = (WindowManager) getBaseContext()
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			int w = display.getWidth();
			if (wmParams.x <= w / 2) {
				wmParams.x = 0;
			} else {
				wmParams.x = w;
			}
			wm.updateViewLayout(view, wmParams);
		}

	}

	private void displayBigPicNotify() {
		// Posted to Lockscreen.ls's UI thread because the timer thread calls this method.
		Lockscreen.ls.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Lockscreen.ls.openFloat(false);
				Intent intent = new Intent();
				// Tapping the notification broadcasts the openfloat action that
				// AppWidget.onReceive handles.
				intent.setAction(AppWidget.openfloat);
				// 处理通知
				NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
						FloatService.this).setSmallIcon(R.drawable.icon)
						// 通知时间的图标
						.setContentTitle("一键锁屏关屏浮窗小部件")
						// 通知的标题栏
						.setContentText("点击恢复悬浮窗")
						// 通知的内容
						.setTicker("悬浮窗到这里了")
						// 收到信息后状态栏显示的文字信息
						.setContentIntent(
								PendingIntent.getBroadcast(FloatService.this, 1, intent, 0))
						.setAutoCancel(true);

				NotificationCompat.BigPictureStyle picStyle = new NotificationCompat.BigPictureStyle();
				mBuilder.setStyle(picStyle);
				NotificationManager mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				// Fixed id 1 makes a repeated long press replace the earlier notification instead
				// of adding another.
				mNotifyManager.notify(1, mBuilder.build());
			}
		});

	}

	@Override
	public void onStart(Intent intent, int startId) {
		Log.d("FloatService", "onStart");
		super.onStart(intent, startId);
	}

	@Override
	public void onDestroy() {
		System.out.println("onDestroyservice");
		// wm is set in createView, so this relies on onCreate having completed.
		wm.removeView(view);
		super.onDestroy();
	}
}
