/*
 * Home-screen widget provider that shows one image button whose click broadcasts the close action.
 * onReceive builds the RemoteViews, manager and component name the first time this instance sees
 * any broadcast. It then dispatches on the action: close calls Lockscreen.ls.systemLock(),
 * changeimg swaps the button image and pushes the views to every widget of this provider, and
 * openfloat calls Lockscreen.ls.openFloat(false). onUpdate rebuilds the views with the image saved
 * in Data and the same click broadcast.
 */
package talmerel.com.iml.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.renravel.nsjd.R;

public class AppWidget extends AppWidgetProvider {
	public static String close="android.appwidget.close";
	public static String changeimg="android.appwidget.changeimg";
	public static String openfloat="android.appwidget.openfloat";
	ComponentName componentName;
	AppWidgetManager appWidgetManager;
	
	RemoteViews remoteViews;
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		Log.i("huahua", "AppWidget --> onDeleted");
		super.onDeleted(context, appWidgetIds);
	}

	@Override
	public void onDisabled(Context context) {
		Log.i("huahua", "AppWidget --> onDisabled");
		super.onDisabled(context);
	}

	@Override
	public void onEnabled(Context context) {
		Log.i("huahua", "AppWidget --> onEnabled");
		super.onEnabled(context);
	}

	// 處理所有廣播的方法
	@Override
	public void onReceive(Context context, Intent intent) {
		if(remoteViews==null){
			remoteViews = new RemoteViews(context.getPackageName(),
					R.layout.widget_appwidgetlayout);
			// 实例化 widget对象，appWidgetManager 对象
			appWidgetManager = AppWidgetManager
					.getInstance(context);
			componentName = new ComponentName(context,
					AppWidget.class);
			// A full update replaces the widget's views, so they keep the click that locks.
			remoteViews.setOnClickPendingIntent(R.id.btn,
					PendingIntent.getBroadcast(context, 0, new Intent(close), 0));
		}
		
		
		if (intent.getAction().equals(close)) {
			Lockscreen.ls.systemLock();
		}else if(intent.getAction().equals(changeimg)){
			// The "img" extra carries a drawable resource id as decimal text; Integer.parseInt
			// throws if it is missing or not numeric.
			remoteViews.setImageViewResource(R.id.btn, Integer.parseInt(intent.getStringExtra("img")));
			// 更新 窗口小部件 的视图
			appWidgetManager.updateAppWidget(componentName, remoteViews);
		}else if(intent.getAction().equals(openfloat)){
			Lockscreen.ls.openFloat(false);
		}
		// Calling super last lets the base provider still route standard widget broadcasts, such
		// as the update broadcast, to onUpdate.
		super.onReceive(context, intent);
	}

	// 初次创建或者 窗口大小变化了
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		Log.i("huahua", "AppWidget --> onUpdate");
		
		// Same action, request code 0 and flags 0 as the PendingIntent built in onReceive, so both
		// clicks resolve to the same broadcast.
		Intent intent1 = new Intent(close);
		PendingIntent pendingIntent1 = PendingIntent.getBroadcast(
				context, 0, intent1, 0);
		
			// 實例化 所操作的組件對象
			remoteViews = new RemoteViews(
					context.getPackageName(),
					R.layout.widget_appwidgetlayout);
			// 設置 組件對象 事件监听
			remoteViews.setOnClickPendingIntent(R.id.btn,
					pendingIntent1);

			// Resource 0 is used when no image has been saved yet.
			remoteViews.setImageViewResource(R.id.btn, Data.getData().getData_in(Data.IMG_KEY,0));
			// 更新 窗口小部件 的視圖
			appWidgetManager.updateAppWidget(appWidgetIds,
					remoteViews);
	}
}
