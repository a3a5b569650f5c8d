/*
 * Menu screen and entry point: builds the Common tables, publishes itself as instance for Data and
 * GA, and on first run seeds the stored settings. Clicks go through bgListen, which either hides
 * the statement panel or calls a skip method that starts another activity and finishes this one;
 * the clicked view is then scaled to 1.1 for 100 ms. Leaving, by back key or back button, asks
 * first when AdSwitch.isZhengGu() returns true and otherwise just finishes.
 */
package lanrolio.com.iml.joke;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.renravel.guanggao.AdSwitch;
import com.renravel.nsjd.R;

public class JokeMainActivity extends Activity {

	public static JokeMainActivity instance;
	public RelativeLayout main_layout;
	/**
	 * Hidden once accepted; as Common.statement_tf is static, it stays hidden while the process
	 * lives and shows again after a restart.
	 */
	LinearLayout statement;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.joke_activity_main);

		main_layout = (RelativeLayout) findViewById(R.id.main_layout);
		
		statement = (LinearLayout) findViewById(R.id.statement);
		if(Common.statement_tf){
			statement.setVisibility(View.GONE);
		}
		
		// Rebuilds the shared tables each time the menu is created; the other activities read
		// them.
		new Common();
		// Must precede the Data.getData calls below, since Data's constructor reads this instance.
		instance = this;
		
		// 0 is the default for a missing key, so this block runs only when FART_TIME holds nothing
		// yet, or holds 0.
		if(Data.getData().getData_in(Data.FART_TIME, 0) == 0){
			Data.getData().setData_in(Data.FART_TIME, 10);
			Data.getData().setData_in(Data.FART_TYPE, 0);
			// Starts the feedback counter at 0, allowing three sends.
			Data.getData().setData_in(Data.FEETBACK_NUM, 0);
		}

	}

	// 与xml文件配合使用添加点击事件
	@SuppressLint("NewApi")
	public void bgListen(final View v) {
		switch (v.getId()) {
		case R.id.accept:
			statement.setVisibility(View.GONE);
			Common.statement_tf = true;
			break;
		case R.id.joke1:
			skipVoice();
			break;
		case R.id.joke2:
			skipIq();
			break;
		case R.id.joke3:
			skipDeblocking();
			break;
		case R.id.feetback:
			feetback();
			break;
		}
		
		v.setScaleX(1.1f);// 调整view的大小
		v.setScaleY(1.1f);// 调整view的大小
		// Sleeps 100 ms off the UI thread, then posts the reset to 1.0 back to it.
		new Thread(new Runnable(){
			public void run() {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				runOnUiThread(new Runnable(){
					public void run() {
						v.setScaleX(1.0f);// 调整view的大小
						v.setScaleY(1.0f);// 调整view的大小
					}
				});
			}
		}).start();
	}
	
	//点击按钮返回的事件
	public void onBack(View view) {
		// When true, exit needs confirming in a dialog; otherwise the activity just finishes.
		if (AdSwitch.isZhengGu()) {
			new AlertDialog.Builder(JokeMainActivity.this)
					.setTitle("确认退出吗？")
					// 设置对话框标题
					.setIcon(android.R.drawable.ic_dialog_info)
					// 设置对话框图标
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Ends the whole process, not only this activity.
									System.exit(0);
								}
							})
					// 设置取消键
					.setNegativeButton("返回",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).show();// 显示对话框
		}else{
			finish();
		}
	}

	// 实现按下系统自带的回退按钮
	// 1. keyCode即是按下的键码 事件返回
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// 2.重复0
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			if(AdSwitch.isZhengGu()){
				new AlertDialog.Builder(JokeMainActivity.this)
						.setTitle("确认退出吗？")
						// 设置对话框标题
						.setIcon(android.R.drawable.ic_dialog_info)
						// 设置对话框图标
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										System.exit(0);
									}
								})
						// 设置取消键
						.setNegativeButton("返回",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
									}
								}).show();// 显示对话框
			}else{
				finish();
			}
			// Returning true marks the back key as handled, so the default finish does not also
			// run.
			flag = true;
		} else {
			// Other keys get the default handling.
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	public void onSet(View view) {
		skipSetUp();
	}

	/**
	 * Each skip method starts its target, then finishes this activity, so back from the target
	 * does not return here.
	 */
	public void skipVoice() {
		Intent intent = new Intent();
		intent.setClass(JokeMainActivity.this, VoiceActivity.class);// 第二个参数是下一个activity
		startActivity(intent);
		finish();
		onDestroy();
	}

	public void skipIq() {
		Intent intent = new Intent();
		intent.setClass(JokeMainActivity.this, IqActivity.class);// 第二个参数是下一个activity
		startActivity(intent);
		finish();
		onDestroy();
	}

	public void skipDeblocking() {
		Intent intent = new Intent();
		intent.setClass(JokeMainActivity.this, DeblockingActivity.class);// 第二个参数是下一个activity
		startActivity(intent);
		finish();
		onDestroy();
	}

	public void skipSetUp() {
		Intent intent = new Intent();
		intent.setClass(JokeMainActivity.this, SetUpActivity.class);// 第二个参数是下一个activity
		startActivity(intent);
		finish();
		onDestroy();
	}

	public void feetback() {
		Intent intent = new Intent();
		intent.setClass(JokeMainActivity.this, FeetbackActivity.class);// 第二个参数是下一个activity
		startActivity(intent);
		finish();
		onDestroy();
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	public void onResume() {
		super.onResume();
		// Reports the resume to the Umeng analytics agent.
		MobclickAgent.onResume(this);
	}

}
