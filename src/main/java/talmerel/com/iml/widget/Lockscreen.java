/*
 * An activity that lets the user pick an icon image, adjust the size and transparency of a
 * floating window, switch that window on or off, and lock the screen through device
 * administration. onCreate builds two scrollable rows of selectable drawables, asks for admin
 * activation when it is not active, wires two seek bars that forward progress to FloatService.fs
 * when that is non-null, and starts the Servicexx and floating services. A chosen image is saved
 * through Data under IMG_KEY, sent to the floating window and the preview button, and broadcast
 * with the AppWidget.changeimg action. The instance, both seek bars and activity_tf are exposed
 * publicly.
 */
package talmerel.com.iml.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renravel.guanggao.AdSwitch;
import com.renravel.main.RenravelActivity;
import com.renravel.nsjd.R;

public class Lockscreen extends Activity implements View.OnClickListener{
	private static final String LOCK_TAG = null;
	/**
	 * Set to the newest instance in onCreate; the delayed threads in onCreate and onDestroy post
	 * through it, so they act on whichever instance last ran onCreate.
	 */
	public static Lockscreen ls = null;

	/**
	 * Both admin fields are set in onCreate, so systemLock must not run before it.
	 */
	DevicePolicyManager policyManager;
	ComponentName componentName;

	private Button bt_close;
	private Button bt_uninstall;
	private final int requestCode = 1;

	Intent service;
	Intent servicexx;
	public static SeekBar seekSize;
	public static SeekBar seekAlpha;
	LinearLayout explain_lin;
	public TextView float_text;

	public Lockscreen() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.widget_main);
		createImage();
		ls = this;

		policyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
		componentName = new ComponentName(this, MyAdmin.class);

		// 判断是否激活
		if (!policyManager.isAdminActive(componentName)) {
			// 若无则转到系统激活设备管理器
			Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
			// The activation screen is started without waiting for a result; onCreate carries on
			// either way, and systemLock checks activation again.
			intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, componentName);
			startActivity(intent);
		}

		seekSize = (SeekBar) findViewById(R.id.seek_size);
		// While dragging, each progress value goes out with false; on release the final value goes
		// out with true. If FloatService.fs is null the change is dropped.
		seekSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (FloatService.fs != null)
					FloatService.fs.setSize(seekBar.getProgress(), true);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (FloatService.fs != null)
					FloatService.fs.setSize(progress, false);
			}
		});

		// Same drag and release pattern as the size bar, applied to alpha.
		seekAlpha = (SeekBar) findViewById(R.id.seek_alpha);
		seekAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (FloatService.fs != null)
					FloatService.fs.setAlpha(seekBar.getProgress(), true);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (FloatService.fs != null)
					FloatService.fs.setAlpha(progress, false);
			}
		});

		explain_lin = (LinearLayout) findViewById(R.id.explain_lin);
		float_text = (TextView) findViewById(R.id.float_text);

		widget_img = (ImageButton) findViewById(R.id.widget_img);
		widget_img.setImageResource(Data.getData().getData_in(Data.IMG_KEY, 0));

		// 用于广播更改图标样式
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				ls.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Intent intent = new Intent();
						intent.setAction(AppWidget.changeimg);
						// The int is turned into its decimal string, the same form onClick sends,
						// e.g. 42 becomes "42".
						intent.putExtra("img", "" + Data.getData().getData_in(Data.IMG_KEY, 0));
						sendBroadcast(intent);
					}
				});
			}
		}).start();

		/*
		 * 启动监听服务
		 */
		servicexx = new Intent();
		servicexx.setClass(Lockscreen.this, Servicexx.class);
		startService(servicexx);

		// True restores the stored floating-window state without flipping it.
		openFloat(true);
		/*
		 * 广告开关
		 */
		if (!AdSwitch.getSwitch()) {
			// Hidden when the ad switch is off; onKeyDown reads the same switch.
			TextView text = (TextView) findViewById(R.id.menu_zhuye);
			text.setVisibility(View.GONE);
		}

	}

	public ImageButton widget_img;

	/**
	 * Builds two rows of ten drawables each. It runs before ls and widget_img are assigned, so it
	 * must not touch them.
	 */
	public void createImage() {
		LinearLayout linear_big = (LinearLayout) findViewById(R.id.linear_image);
		int[] hz = { R.drawable.widget_p1_1, R.drawable.widget_p1_2, R.drawable.widget_p1_3, R.drawable.widget_p1_4, R.drawable.widget_p1_5,
				R.drawable.widget_p1_6, R.drawable.widget_p1_7, R.drawable.widget_p1_8, R.drawable.widget_p1_9, R.drawable.widget_p1_10 };
		create_img(linear_big, hz);
		hz = new int[] { R.drawable.widget_p2_1, R.drawable.widget_p2_2, R.drawable.widget_p2_3, R.drawable.widget_p2_4, R.drawable.widget_p2_5,
				R.drawable.widget_p2_6, R.drawable.widget_p2_7, R.drawable.widget_p2_8, R.drawable.widget_p2_9, R.drawable.widget_p2_10 };
		create_img(linear_big, hz);
	}

	/**
	 * Adds a weighted horizontal row to linear_big, a HorizontalScrollView inside it, and a strip
	 * holding one clickable ImageView per id; an empty array yields an empty scrolling row.
	 */
	public void create_img(LinearLayout linear_big, int[] drawable) {
		LinearLayout linear_1 = new LinearLayout(this);
		linear_1.setOrientation(LinearLayout.HORIZONTAL);
		linear_1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		linear_big.addView(linear_1);

		HorizontalScrollView hs = new HorizontalScrollView(this);
		hs.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		linear_1.addView(hs);

		LinearLayout linear_2 = new LinearLayout(this);
		linear_2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		linear_2.setOrientation(LinearLayout.HORIZONTAL);
		hs.addView(linear_2);

		for (int i = 0; i < drawable.length; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			imageView.setImageResource(drawable[i]);
			// The tag keeps the resource id as an Integer; onClick reads it back with toString and
			// parseInt, so every view given this listener needs an integer tag.
			imageView.setTag(drawable[i]);
			imageView.setOnClickListener(this);
			linear_2.addView(imageView);
		}

	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(final View view) {
		// The id is stored, sent to the floating window, shown on the preview and broadcast, so
		// all four stay in step.
		Data.getData().setData_in(Data.IMG_KEY, Integer.parseInt(view.getTag().toString()));
		if (FloatService.fs != null)
			FloatService.fs.changeImage(view.getTag().toString());
		widget_img.setImageResource(Integer.parseInt(view.getTag().toString()));

		Intent intent = new Intent();
		intent.setAction(AppWidget.changeimg);
		intent.putExtra("img", view.getTag().toString());
		sendBroadcast(intent);

		// Scales the view up to 1.2 for about 100 ms as press feedback; the reset must run on the
		// UI thread, hence runOnUiThread. setScaleX needs API level 11, which is why the lint
		// check is suppressed.
		view.setScaleX(1.2f);
		view.setScaleY(1.2f);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Lockscreen.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						view.setScaleX(1.0f);
						view.setScaleY(1.0f);
					}
				});
			}
		}).start();
	}

	public void widget_menuListen(final View v) {
		// menu_widget ends the process with System.exit(0), so the scaling below never runs for
		// it.
		switch (v.getId()) {
		case R.id.menu_more:
			explain_lin.setVisibility(View.VISIBLE);
			break;
		case R.id.back_but:
			explain_lin.setVisibility(View.GONE);
			break;
		case R.id.menu_zhuye:
			startActivity(new Intent().setClass(Lockscreen.this, RenravelActivity.class));
			break;
		case R.id.menu_float:
			openFloat(false);
			break;
		case R.id.menu_widget:
			System.exit(0);
			break;
		default:
			break;
		}
		// The float and widget buttons grow to 1.05, all others to 1.2; ids not in the switch are
		// still scaled.
		float ss = 1.2f;
		if (v.getId() == R.id.menu_float || v.getId() == R.id.menu_widget)
			ss = 1.05f;

		v.setScaleX(ss);
		v.setScaleY(ss);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Lockscreen.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						v.setScaleX(1.0f);
						v.setScaleY(1.0f);
					}
				});
			}
		}).start();
	}

	/**
	 * FLOAT_SWITCH 0 means on; when unset it reads 1, off. With create_tf true the stored state is
	 * applied and left unchanged; with false it is toggled and saved. Example: on a fresh install
	 * the value reads 1, so onCreate stops the service and shows the start label; the first tap
	 * starts both services and stores 0.
	 */
	public void openFloat(boolean create_tf) {
		service = new Intent();
		service.setClass(Lockscreen.this, FloatService.class);
		servicexx = new Intent();
		servicexx.setClass(Lockscreen.this, Servicexx.class);

		if (create_tf)
			if (Data.getData().getData_in(Data.FLOAT_SWITCH, 1) == 0) {
				this.startService(service);
				float_text.setText("关闭悬浮窗");
			} else {
				this.stopService(service);
				float_text.setText("启动悬浮窗");
			}
		else if (Data.getData().getData_in(Data.FLOAT_SWITCH, 1) == 0) {
			this.stopService(service);
			Data.getData().setData_in(Data.FLOAT_SWITCH, 1);
			float_text.setText("启动悬浮窗");
		} else {
			this.startService(service);
			this.startService(servicexx);
			Data.getData().setData_in(Data.FLOAT_SWITCH, 0);
			float_text.setText("关闭悬浮窗");
		}
	}

	/**
	 * 评论对话框，unload_tf 为真时附带卸载按钮
	 */
	public void comment_view(Boolean unload_tf) {
		// unload_tf is unboxed at the if, so a null argument throws there.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("做更好的产品，我们需要您的意见。是否前去评论？");
		builder.setTitle("感谢您使用《" + this.getString(R.string.app_name) + "》");
		builder.setNegativeButton("我有意见", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The market scheme opens this package's store page; startActivity throws
				// ActivityNotFoundException if nothing handles it.
				Uri uri = Uri.parse("market://details?id=" + Lockscreen.this.getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
		builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		if (unload_tf)
			builder.setPositiveButton("卸载", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					uninstall();
				}
			});
		builder.create().show();

	}

	private void uninstall() {
		// ACTION_DELETE with a package URI asks the system to show its uninstall prompt for this
		// app.
		startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + getPackageName())));
	}

	// 调暗屏幕后锁屏
	public void systemLock() {
		// Does nothing unless admin is active. Brightness, range 0 to 1, is dropped to 0.05 for
		// this window before lockNow.
		if (policyManager.isAdminActive(componentName)) {
			Window localWindow = getWindow();
			WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
			localLayoutParams.screenBrightness = 0.05F;
			localWindow.setAttributes(localLayoutParams);
			policyManager.lockNow();
		}
	}

	/**
	 * True after onStart, onRestart or onResume; false after onPause or onStop.
	 */
	public Boolean activity_tf = true;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isFinish = true;
		// Back never finishes the activity: it moves the task to the back when ads are off,
		// otherwise opens RenravelActivity, and returns true to consume the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!AdSwitch.getSwitch()) {
				this.moveTaskToBack(true);
			} else {
				startActivity(new Intent().setClass(Lockscreen.this, RenravelActivity.class));
			}
		} else {
			isFinish = super.onKeyDown(keyCode, event);
		}
		return isFinish;
	}

	@Override
	protected void onPause() {
		super.onPause();
		activity_tf = false;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		activity_tf = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		activity_tf = true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		activity_tf = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		activity_tf = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 重新启动应用，随后退到后台
		Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				ls.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ls.moveTaskToBack(true);
					}
				});
			}
		}).start();
	}
}
