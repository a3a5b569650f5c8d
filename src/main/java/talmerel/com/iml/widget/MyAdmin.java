/*
 * Device admin receiver that Lockscreen checks and requests activation for.
 */
package talmerel.com.iml.widget;

import android.app.admin.DeviceAdminReceiver;

public class MyAdmin extends DeviceAdminReceiver {

}
