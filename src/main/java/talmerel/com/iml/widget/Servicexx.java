package talmerel.com.iml.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The background service Lockscreen starts: it keeps the app's process running, so that the
 * widget's and the floating button's broadcasts find the lock tool.
 */
public class Servicexx extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}
}
