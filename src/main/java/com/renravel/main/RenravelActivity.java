/*
 * Main menu that shows up to fifteen picture-category buttons, or image buttons when AdSwitch
 * reports a fake value, and routes each click to a viewer. A category may itself be a series.
 * Clicking it calls Common.init with "p<type>/" and relaunches this activity to show that series,
 * and back resets serie to empty and relaunches the top menu. getIntent packs server picture data
 * and the last saved page into extras. getHistoryPage and savePage keep that page in the
 * "youqi_data" preferences, keyed by serie and type. The static instance and sp are set in
 * onCreate, and the static helpers need them to exist.
 */
package com.renravel.main;

import talmerel.com.iml.widget.Lockscreen;

import lanrolio.com.iml.joke.JokeMainActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import bpaint.com.iml.paint.Painter;

import cn.sharesdk.framework.ShareSDK;

import com.umeng.analytics.MobclickAgent;
import com.renravel.guanggao.AdSwitch;
import com.renravel.little.LittleImageActivity;
import com.renravel.nsjd.R;
import com.renravel.tools.ButtonBg;
import com.renravel.tools.MResource;
import com.renravel.tools.RandomBg;
import com.renravel.tools.Tool;
import com.elriNex.Server;

import org.cocos2dx.gif.GifHtmlActivity;
import org.cocos2dx.picture.PictureActivity;

public class RenravelActivity extends Activity {
	
	public static RenravelActivity instance;

    /**
     * Static so the static page helpers can reach it; it stays null until the first onCreate.
     */
    public static SharedPreferences sp;

	public LinearLayout fake_linear;
	public LinearLayout bannerContainer;
    public LinearLayout main_layout;

	// 手机
    // id的数组
	int [] tb_arr=new int[15];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance  = this;

		setContentView(MResource.getIdByName("layout", "stb_activity_renravel"));

		fake_linear = (LinearLayout)findViewById(R.id.fake_linear);

		bannerContainer = (LinearLayout)findViewById(R.id.bannerContainer);

        main_layout = (LinearLayout)findViewById(R.id.main_layout);

		// 手机
        for(int i=0; i <tb_arr.length; i++){
            // Index i holds the view id of "tb(i+1)", so index 0 stands for picture type "1".
            // onClick relies on this mapping.
            tb_arr[i] = MResource.getIdByName("id", "tb"+(i+1));
        }

        sp = instance.getSharedPreferences("youqi_data", Context.MODE_PRIVATE);

		// name
		TextView fake_game_name = (TextView)findViewById(R.id.fake_game_name);
		fake_game_name.setText(Server.getStringXml(R.string.app_name));

		//如果serie为空，则进行初始化
		if(Common.serie.equals("")){
			// An empty serie may mean init never ran in this process, so this builds the top-level
			// URL templates before any button reads them.
			Common.init("");
		}
		if(AdSwitch.getFake().equals("")){
			setButtonName();
		}else{
			setButtonNameFake();
		}

		// 默认参数
		String umeng_key = Server.getStringXml(R.string.umeng_appkey);
		// The channel sent to analytics is the configured channel joined to the game id with "_".
		String channel = Server.getStringXml(R.string.umeng_channel)+"_"+Server.getStringXml(R.string.game_id);

		// 设置构造参数
		MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(RenravelActivity.this, umeng_key, channel));

		Tool.showBanner(this, bannerContainer);
		Tool.showInsert();

		ShareSDK.initSDK(this);

		MobclickAgent.onEvent(instance, "enterGame");

        // 华华，自动跳转
        if(AdSwitch.isHuaHua()){
            // These automatic jumps run on every creation while the matching AdSwitch check is
            // true, and each carries the same extras as a menu click on that type.
            Intent intent = getIntent("14");
            intent.setClass(instance, Painter.class);
            instance.startActivity(intent);
        }

        // 正古，自动跳转
        if(AdSwitch.isZhengGu()){
            Intent intent = getIntent("15");
            intent.setClass(instance, JokeMainActivity.class);
            instance.startActivity(intent);
        }

        // 首次进入界面时
        if(AdSwitch.isSuoPing()) {
            // isFirst is static, so this branch fires only on the first creation of this menu in
            // the process.
            if (!Common.isFirst) {
                // 一进去进行锁屏
                Intent intent = getIntent("13");
                intent.setClass(instance, Lockscreen.class);
                instance.startActivity(intent);
            }
        }

        // 开关关闭（审核）时
        // on every later creation too; the first one opened it above
        if(AdSwitch.isSuoPing()) {
            // Later creations, such as relaunches while entering or leaving a series, reach this
            // block only when getSwitch() is false.
            if (!AdSwitch.getSwitch() && Common.isFirst) {
                // 一进去进行锁屏
                Intent intent = getIntent("13");
                intent.setClass(instance, Lockscreen.class);
                instance.startActivity(intent);
            }
        }

        // Set only after both checks above, so the first creation takes the first branch and skips
        // the second.
        Common.isFirst = true;

	}

	public void banner(){

	}

	public void topLeft(View view){
		back();
	}

	public void topRight(View view){

	}

	/**
	 * 手机
	 */
	public void setButtonName(){
		// Types run from 1 to 15 to match tb1..tb15. An amount of "0" shows the placeholder text
		// with bg3, and an empty amount hides the button while keeping its space. Inside a series,
		// bg2 replaces either background. Alpha 100 of 255 leaves the background partly
		// see-through.
		for(int i=1; i<=tb_arr.length; i++){
			Button button = (Button)findViewById(MResource.getIdByName("id", "tb"+(i)));
			String amount = Server.getInstance().getPictureData(""+(i), "amount");
			if(amount.equals("0")){
				button.setText("敬请期待");
				button.setBackgroundResource(R.drawable.stb_button_bg3);
			}else{
				button.setText(Server.getInstance().getPictureData(""+(i), "name"));
			}
			if(amount.equals("")){
				button.setVisibility(View.INVISIBLE);
			}
			if(!Common.serie.equals("")){
				button.setBackgroundResource(R.drawable.stb_button_bg2);
			}
			button.getBackground().setAlpha(100);//0~255透明度值
		}
	}

    /**
     * 假工具
     */
    public void setButtonNameFake(){
        if(!AdSwitch.getFake().equals("")){
            fake_linear.setVisibility(View.VISIBLE);
            // Loads images for f1 to f4 from the resource root, for example root plus
            // "button/f2.png" for the second button.
            for(int i=1; i<=4; i++){
                ImageButton button = (ImageButton)findViewById(MResource.getIdByName("id", "f"+(i)));

                String url = Common.picture_res_path_root+"button/f"+i+".png";
                Tool.l("=======setButtonNameFake===="+url);
                ButtonBg.setButtonBg(button, url);
            }
        }
    }


	/**
     * 手机
	 * 点击按钮响应事件
	 * @param v
	 */
	public void onClick(View v){
		for(int i=0; i<tb_arr.length; i++){
			// Turns the clicked view id back into its type through tb_arr; a click on tb3 yields
			// "3".
			if(tb_arr[i]==v.getId()){
				String pictureType = ""+(i+1);
				jumpPic(pictureType);
				break;	
			}
		}
	}


    /**
     * 假工具
     */
    public void onClickFake(View v){
        if(v.getId() == R.id.f1){
            jumpPic("1");
        }else if(v.getId() == R.id.f2){
            jumpPic("2");
        }else if(v.getId() == R.id.f3){
            jumpPic("3");
        }else if(v.getId() == R.id.f4){
            jumpPic("4");
        }else if(v.getId() == R.id.f5){
            jumpPic("5");
        }

    }


    /**
     * 跳转
     * @param pictureType
     */
    public static void jumpPic(String pictureType){
        // Static, and it uses instance, so it needs a created menu. Nothing opens when the type
        // has no show type or its name is the placeholder text.
        String is_little = Server.getInstance().getPictureData(pictureType, "little");
        String show_type = Server.getInstance().getPictureData(pictureType, "type");
        String name = Server.getInstance().getPictureData(pictureType, "name");


        if(!show_type.equals("")&&!name.equals("敬请期待")){
            Intent intent = getIntent(pictureType);

            // 翻页按键
            String is_fanye = Server.getInstance().getPictureData(pictureType, "1", "type");	//第一页有值就是翻页
            // Series are entered only from the top level, so nesting is one level deep. Type "3"
            // sets serie to "p3/" and reopens this menu for that series.
            if(!is_fanye.equals("")&&Common.serie.equals("")){
                Common.init("p"+pictureType+"/");
                intent.setClass(instance, RenravelActivity.class);
                instance.startActivity(intent);
                // Finishing the old menu keeps only one menu on the back stack.
                instance.finish();
            }else{
                // 原样跳转
                if(pictureType.equals("13")){		// 锁屏
                    intent.setClass(instance, Lockscreen.class);
                }else if(pictureType.equals("14")){	// 画画
                    intent.setClass(instance, Painter.class);
                }else if(pictureType.equals("15")){	// 正经
                    intent.setClass(instance, JokeMainActivity.class);
                }else if(show_type.equals("g")){			// gif
                    if(is_little.equals("n")){
                        intent.setClass(instance, GifHtmlActivity.class);
                    }else if(is_little.equals("y")){
                        intent.setClass(instance, LittleImageActivity.class);
                    }
                }else if(show_type.equals("j")){			// 图片
                    if(is_little.equals("n")){
                        intent.setClass(instance, PictureActivity.class);
                    }else if(is_little.equals("y")){
                        intent.setClass(instance, LittleImageActivity.class);
                    }
                }

                instance.startActivity(intent);

                String type = pictureType;
                if(!Common.serie.equals("")){
                    // Inside series "p3/", type "5" is logged as "showPicture_3_5"; at the top
                    // level it is "showPicture_5".
                    String serieKey = Common.serie.replace("/", "").replace("p", "");
                    type = serieKey+"_"+type;
                }
                MobclickAgent.onEvent(instance, "showPicture_"+type);
            }
        }
    }


    /**
     * 获取跳转对象
     * @param pictureType
     * @return
     */
    public static Intent getIntent(String pictureType){
        Intent intent = new Intent();
        // The last saved page, or "1" if none was stored.
        String picturePage = getHistoryPage(pictureType);
        String picturePage_amount = Server.getInstance().getPictureData(pictureType, "amount");
        String show_type = Server.getInstance().getPictureData(pictureType, "type");
        String is_font = Server.getInstance().getPictureData(pictureType, "font");
        String is_little = Server.getInstance().getPictureData(pictureType, "little");
        String font_size = Server.getInstance().getPictureData(pictureType, "font_size");
        String wall_button = Server.getInstance().getPictureData(pictureType, "wall");
        Tool.l("========wall_button");
        Tool.l("========wall_button==="+wall_button);

        intent.putExtra("picturePage_amount",picturePage_amount);	// 总页数
        intent.putExtra("show_type",show_type);
        // 图片或者GIF是否有文字
        intent.putExtra("is_font",is_font);
        // 图片或者GIF是否是缩略图
        intent.putExtra("is_little",is_little);
        intent.putExtra("font_size", font_size);

        intent.putExtra("pictureType", pictureType);	// 类型
        intent.putExtra("picturePage", picturePage);	// 页数

        // 壁纸跳转
        intent.putExtra("wall_button", wall_button);
        return intent;
    }


    /**
     * 获取历史页
     * @param pictureType
     * @return
     */
    public static String getHistoryPage(String pictureType){

        // Series "p3/" with type "5" reads key "p3_5"; at the top level the key is "_5".
        String serieKey = Common.serie.replace("/", "");

        return sp.getString(serieKey+"_"+pictureType, "1");
    }


    /**
     * 保存页数
     * @param page
     */
    public static void savePage(String type, String page){
        // 假工具时不用
        if(!AdSwitch.getFake().equals("")){
            // No page is stored while a fake value is set or while the switch is off, so
            // getHistoryPage keeps returning the last stored value or "1".
            return;
        }
        if(!AdSwitch.getSwitch()){
            return;
        }
        if(page.equals("")){
            // An empty page is reported by a toast and nothing is stored.
            Tool.showToast("保存的页面为空字符串", 2000);
        }else{
            String serieKey = Common.serie.replace("/", "");
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(serieKey+"_"+type, page);
            // commit writes to storage before returning.
            editor.commit();
        }
    }


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			back();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void back(){
		//清空serie
		if(!Common.serie.equals("")){
			Common.init("");
            Intent intent = new Intent();
            intent.setClass(instance, RenravelActivity.class);
            instance.startActivity(intent);
            instance.finish();
		}else{
			new AlertDialog.Builder(this).setTitle("确认退出吗？")
			.setIcon(android.R.drawable.ic_dialog_info)
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {

				// Confirming sends the whole task to the background rather than finishing the
				// activity, so the menu and the static state stay in memory.
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// 退到后台
					moveTaskToBack(true);
				}
			})
			.setNegativeButton("返回", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// 取消退出
				}
			}).show();
		}
	}

	@Override
	public void onResume() {
		super.onResume();	//重新设置随机背景
		// Paired with MobclickAgent.onPause below, so analytics records the time this screen is in
		// front.
		MobclickAgent.onResume(this);

        RandomBg.getInstance().setBg(main_layout);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
