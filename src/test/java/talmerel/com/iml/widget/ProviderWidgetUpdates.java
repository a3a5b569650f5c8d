package talmerel.com.iml.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Robolectric's widget host updates widgets by id only; this applies an update by provider, as
 * AppWidget sends it, to each of that provider's widgets.
 */
@Implements(AppWidgetManager.class)
public class ProviderWidgetUpdates extends ShadowAppWidgetManager {

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        // Only widgets already bound to this provider get these views; a widget bound later gets
        // them only after the next update.
        updateAppWidget(getAppWidgetIds(provider), views);
    }
}
