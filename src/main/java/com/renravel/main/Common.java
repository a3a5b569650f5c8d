/*
 * Holds process-wide static settings: server endpoints, the local save folder, and the per-series
 * picture URL templates. init rebuilds those templates. It picks the resource root from AdSwitch:
 * the default root, then the auditServer root when getSwitch() is false, then the fake root
 * whenever getFake() is non-empty, so the fake root wins. Callers must run init before reading
 * picture_url, little_picture_url or pictureFont_url, and must run it again whenever serie
 * changes.
 */
package com.renravel.main;

import android.os.Environment;

import com.renravel.guanggao.AdSwitch;

public class Common {

	/**
	 * Empty at the top-level menu; otherwise a folder such as "p3/", set when RenravelActivity
	 * enters a series.
	 */
	public static String serie="";
	
	public static String picture_res_path="";
	public static String picture_res_path_root="";

	public static String picture_url="";
	public static String little_picture_url="";
	public static String pictureFont_url="";

	public static String picture_data_url = "http://res-server.example/access/getPictureData.php";	// 正式
	public static String picture_data_url_audit = "http://res-server.example/auditServer/access/getPictureData.php";	// 审核/受限
	public static String picture_data_url_fake = "http://res-server.example/fake/%s/access/getPictureData.php";	// 假工具
	public static String picture_random_url = "http://res-server.example/access/getRandomNum.php";	// 随机数
	public static String picture_random_res_url = "http://res-server.example/drawable/background/p%s.jpg";	// 游戏背景随机图
	public static String picture_channel_url = "http://res-server.example/access/getChannelData.php?game_id=%s&channel=%s";	// 渠道信息
	
	public static String save_file_name = "刷图宝";	//保存GIF或本地图片的文件夹
	/**
	 * Computed once when the class loads, from the external storage directory.
	 */
	public static String save_sdpath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+save_file_name+"/";	//保存图片路径
	
	public static boolean isFirst = false;
	public static String bqb_type = "4";	//表情类型
	
	/**
	 * 按系列初始化资源路径
	 * @param serie_
	 */
	public static void init(String serie_){
		Common.serie = serie_;

		Common.picture_res_path_root = "http://res-server.example/res/";
		if(!AdSwitch.getSwitch()){
			Common.picture_res_path_root = "http://res-server.example/auditServer/res/";
		}
		if(!AdSwitch.getFake().equals("")){
			Common.picture_res_path_root = String.format("http://res-server.example/fake/%s/", AdSwitch.getFake());
		}
		// Both parts end in "/", so serie "p3/" on the default root gives ".../res/p3/".
		// picture_url then becomes ".../res/p3/p%s/p%s", with its two slots left for type and
		// name.
		picture_res_path = picture_res_path_root+serie_;

		picture_url = picture_res_path+"p%s/p%s";
		little_picture_url = picture_res_path+"p%s/little/p%s";
		pictureFont_url="http://res-server.example/access/getPictureFont.php?picture_type=p%s&picture_name=p%s&serie="+serie_+"&fake="+AdSwitch.getFake();
	}

}
