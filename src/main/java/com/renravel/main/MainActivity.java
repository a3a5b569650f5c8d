/*
 * Splash screen that waits for two server fetches before opening RenravelActivity. onCreate starts
 * the channel request and a background poller that checks accessServer_channel_success every 5
 * seconds, up to three times. On success the poller starts the picture-data request and hands off
 * to getPicData. Its own poller checks accessServer_picData_success every 5 seconds, up to five
 * times, then opens the menu on the UI thread and closes this screen. Both pollers stop once the
 * activity is finishing, and they toast progress or a final failure.
 */
package com.renravel.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.renravel.nsjd.R;
import com.renravel.tools.RandomBg;
import com.renravel.tools.Tool;
import com.elriNex.Server;

public class MainActivity extends Activity {

    /**
     * Static reference to the latest created splash screen, set in onCreate.
     */
    public static MainActivity instance;

    public RelativeLayout main_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stb_activity_main);
        instance= this;

        main_layout = (RelativeLayout)findViewById(R.id.main_layout);


        Server.getInstance().accessServerChannel();	//获取渠道信息
        new Thread(new Runnable() {
            @Override
            public void run() {
                //延时5秒，总延时为15秒
                for(int i=1; i<=3; i++){

                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Stops once the user has left this screen.
                    if(isFinishing()){return;}

                    if(Server.getInstance().accessServer_channel_success){
                        // 成功，获取数据
                        tf = true;
                        Server.getInstance().accessServerPic();
                        getPicData();
                    }else{
                        // 未成功，提示
                        Tool.showToast(MainActivity.this, "初始化  "+i+"/3", 2);
                    }

                    if(tf){return;}
                }

                // 总体未成功，且延时完毕，提示
                Tool.showToast(MainActivity.this, "初始化失败，请检测网络，并重新进入", 4);
            }
        }).start();
    }


    /**
     * 初始化游戏信息
     */
    boolean tf = false;
    /**
     * Shared with the onCreate poller through tf; it is called at most once from there, and only
     * after the picture request was issued.
     */
    public void getPicData(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                //延时5秒，总延时为25秒
                for(int i=1; i<=5; i++){

                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Stops once the user has left this screen, so no menu opens after an exit.
                    if(isFinishing()){return;}

                    if(Server.getInstance().accessServer_picData_success){
                        tf = true;
                        // The hand-off is posted to the UI thread because this loop runs on a
                        // worker thread. finish() then drops the splash, so back from the menu
                        // won't return here.
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent().setClass(MainActivity.this, RenravelActivity.class));
                                finish();
                            }
                        });
                        // Leaving here skips the failure toast at the end of the loop.
                        return;
                    }else{
                        Tool.showToast(MainActivity.this, "获取数据"+i+"/5", 2);
                    }
                }

                // 未成功，提示
                Tool.showToast(MainActivity.this, "获取数据失败，请检测网络，并重新进入", 4);
            }
        }).start();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 restricts this to the first key-down, so holding back opens only one
        // dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //确定退出
            new AlertDialog.Builder(this).setTitle("确认退出吗？")
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Closing the screen also stops both pollers, since each checks
                            // isFinishing() after its sleep.
                            finish();
                        }
                    })
                    .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onResume() {
        super.onResume();	//重新设置随机背景

        // A new random background is chosen each time the screen comes back to the front.
        RandomBg.getInstance().setBg(main_layout);
    }
}
