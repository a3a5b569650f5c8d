/*
 * Returns the main activity's static instance, null until JokeMainActivity has been created.
 */
package lanrolio.com.iml.joke;

import android.app.Activity;

public class GA {

	static GA ad = null;
	
	public static Activity getA(){
		return JokeMainActivity.instance;
	}
	
}
