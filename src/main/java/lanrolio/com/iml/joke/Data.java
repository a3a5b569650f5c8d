/*
 * Keeps string and int settings in one private SharedPreferences store, reached through a lazily
 * created shared instance. The store is opened from JokeMainActivity.instance, so that activity
 * must exist before the first getData call.
 */
package lanrolio.com.iml.joke;

import android.app.Activity;
import android.content.SharedPreferences;

public class Data {
	public static Data data = null;
	public SharedPreferences mySharedPreferences = null;
	
	public static String FART_TYPE = "fart_type";
	public static String FART_TIME = "fart_time";
	public static String FEETBACK_NUM = "feetback_nums";
	
	public Data(){
		mySharedPreferences = JokeMainActivity.instance.getSharedPreferences(
				"yijiansuopingguanping", Activity.MODE_PRIVATE);
	}
	
	/**
	 * Not synchronized; the first caller creates the instance and later callers share it.
	 */
	public static Data getData(){
		if(data == null){
			data = new Data();
		}
		return data;
	}
	
	public void setData_str(String key, String str){
		// commit writes synchronously before returning, so a following get sees the new value.
		SharedPreferences.Editor editor = mySharedPreferences.edit(); 
		editor.putString(key, str);
		editor.commit();
		editor.clear();
	}
	
	public String getData_str(String key, String def){
		return mySharedPreferences.getString(key, def);
	}
	
	public void setData_in(String key, int in){
		SharedPreferences.Editor editor = mySharedPreferences.edit(); 
		editor.putInt(key, in);
		editor.commit();
		editor.clear();
	}
	
	public int getData_in(String key, int def){
		return mySharedPreferences.getInt(key, def);
	}
}
