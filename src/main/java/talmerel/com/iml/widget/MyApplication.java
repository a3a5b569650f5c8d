package talmerel.com.iml.widget;

import android.app.Application;
import android.view.WindowManager;

/**
 * Holds the one set of window parameters that the floating view keeps between its starts.
 */
public class MyApplication extends Application {

	/**
	 * One instance per process, so the parameters outlive any single view or service.
	 */
	private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

	public WindowManager.LayoutParams getMywmParams() {
		return wmParams;
	}
}
