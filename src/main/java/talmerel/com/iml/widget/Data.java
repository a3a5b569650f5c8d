/*
 * Keeps integer and string settings in one private SharedPreferences file, reached through a
 * lazily built shared instance. The file is opened from Lockscreen.ls, so the first getData call
 * must come after that field is set, or the constructor fails on null. Each setter commits
 * synchronously before returning. The key constants name the saved image resource, size, alpha and
 * float switch.
 */
package talmerel.com.iml.widget;

import android.app.Activity;
import android.content.SharedPreferences;

public class Data {
	public static String IMG_KEY="img";
	public static String IMG_SIZE="size";
	public static String IMG_ALPHA="alpha";
	public static String FLOAT_SWITCH="switch";
	public static Data data=null;
	public SharedPreferences mySharedPreferences = null;

	public Data() {
		mySharedPreferences = Lockscreen.ls
				.getSharedPreferences("yijiansuopingguanping", Activity.MODE_PRIVATE);
	}

	public static Data getData() {
		if (data == null) {
			data = new Data();
		}
		return data;
	}

	public void setData_str(String key, String str) {
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putString(key, str);
		editor.commit();
		editor.clear();
	}

	public String getData_str(String key, String def) {
		return mySharedPreferences.getString(key, def);
	}

	public void setData_in(String key, int in) {
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putInt(key, in);
		editor.commit();
		editor.clear();
	}

	public int getData_in(String key, int def) {
		return mySharedPreferences.getInt(key, def);
	}

}
