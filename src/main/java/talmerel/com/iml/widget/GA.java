/*
 * Hands other classes the static Lockscreen.ls as an Activity.
 */
package talmerel.com.iml.widget;

import android.app.Activity;

public class GA {
	static GA instance = null;

	public static Activity getA() {
		return Lockscreen.ls;
	}

}
