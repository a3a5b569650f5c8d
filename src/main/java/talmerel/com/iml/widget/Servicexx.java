package talmerel.com.iml.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The listening service that Lockscreen starts with the lock tool; it has no work of its own and
 * stays started.
 */
public class Servicexx extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to start it again if its process is killed.
		return START_STICKY;
	}
}
