/*
 * Lazily builds one shared AdBt, whose methods do nothing apart from showInter posting an empty
 * task to GA.getA()'s UI thread.
 */
package talmerel.com.iml.widget;

public class AdBt {
	static AdBt instance = null;

	public void init() {

	}

	public void showInter() {
		GA.getA().runOnUiThread(new Runnable() {
			public void run() {

			}
		});
	}

	public void showAppList() {

	}

	public void quitSdk() {

	}

	public static AdBt getInterface() {
		if (instance == null) {
			instance = new AdBt();
		}
		return instance;
	}
}
