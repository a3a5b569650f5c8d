/*
 * Robolectric tests cover the lock tool: the Lockscreen activity, the AppWidget home-screen widget
 * and the floating button run by FloatService. Before each test the static singletons
 * Lockscreen.ls, Data.data and FloatService.fs are cleared so each test starts like a fresh
 * process, and AdSwitch is set up with the channel switch on unless a test turns it off. lock()
 * opens Lockscreen and waits for the broadcast that tells the widget its stored icon, and
 * floating() turns on the float switch and creates the FloatService that the click starts. The
 * checks cover the device-admin request, icon choice, switch and seek-bar values kept in Data,
 * locking through the keyguard, widget updates, the uninstall dialog, and drag, tap and hold on
 * the floating view.
 */
package talmerel.com.iml.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renravel.Idle;
import com.renravel.Touch;
import com.renravel.guanggao.AdSwitch;
import com.renravel.main.RenravelActivity;
import com.renravel.nsjd.R;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class LockTest {

    private Application app;

    @Before
    public void freshProcess() throws Exception {
        // The three statics hold instances across tests in one JVM, so they are cleared to make
        // each test see the state of a fresh process.
        app = RuntimeEnvironment.getApplication();
        Lockscreen.ls = null;
        Data.data = null;
        FloatService.fs = null;
        // Each test starts with the channel switch on; the switch-off test calls switchOn(false)
        // before opening the tool.
        switchOn(true);
    }

    private static void switchOn(boolean on) throws Exception {
        // org.json's parser accepts the unquoted keys and single-quoted string used here; only the
        // switch value varies between calls.
        AdSwitch.init(new JSONObject("{switch:" + on + ",fake:'',huahua:false,zhenggu:false,suoping:true}"));
    }

    private void adminActive() {
        DevicePolicyManager policy = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Registers MyAdmin as an active admin in the shadow DevicePolicyManager, so Lockscreen
        // finds the admin active.
        shadowOf(policy).setActiveAdmin(new ComponentName(app, MyAdmin.class));
    }

    private boolean locked() {
        return ((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked();
    }

    private int iconBroadcasts() {
        // Counts every icon broadcast sent so far in the test, so callers compare counts taken
        // before and after.
        int count = 0;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            count += AppWidget.changeimg.equals(sent.getAction()) ? 1 : 0;
        }
        return count;
    }

    /** The lock tool, once it has told the widget its stored icon. */
    private Lockscreen lock() {
        // Taking the count first makes the wait pass only on a new broadcast, even when a
        // Lockscreen was already opened earlier in the same test.
        final int before = iconBroadcasts();
        Lockscreen lock = Robolectric.setupActivity(Lockscreen.class);
        Idle.until("the stored icon sent to the widget", 5000, () -> iconBroadcasts() > before);
        return lock;
    }

    /** The float switch turned on, and the service that Lockscreen then starts, running. */
    private FloatService floating(Lockscreen lock) {
        // Clearing first makes the next started service the one this click starts.
        shadowOf(app).clearStartedServices();
        lock.findViewById(R.id.menu_float).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatService.class.getName(), started.getComponent().getClassName());
        // Builds the service from the started intent and runs only onCreate.
        return Robolectric.buildService(FloatService.class, started).create().get();
    }

    private static ImageView icon(Lockscreen lock, int row, int index) {
        // Each row in linear_image holds a scroll view whose first child holds the icons; row r
        // and index i show widget_p(r+1)_(i+1), e.g. row 1, index 3 is widget_p2_4.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) ((LinearLayout) lock.findViewById(R.id.linear_image))
                .getChildAt(row)).getChildAt(0);
        return (ImageView) ((ViewGroup) scroll.getChildAt(0)).getChildAt(index);
    }

    private static int shownResource(ImageView view) {
        // Resource id that the shown drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void touch(View view, int action, float rawX, float rawY) {
        // Touch.at puts the given values into the event's raw coordinates.
        view.dispatchTouchEvent(Touch.at(action, rawX, rawY));
    }

    @Test
    public void deviceAdminIsAskedForOnlyWhenNotActive() {
        Lockscreen lock = lock();
        // With no active admin, opening the tool asks for MyAdmin to be added.
        Intent asked = shadowOf(lock).getNextStartedActivity();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, asked.getAction());
        assertEquals(new ComponentName(app, MyAdmin.class),
                asked.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));

        adminActive();
        // Once the admin is active, a second Lockscreen starts no activity.
        assertNull(shadowOf(lock()).getNextStartedActivity());
    }

    @Test
    public void tappingAnIconStoresItShowsItAndTellsTheWidget() {
        Lockscreen lock = lock();
        icon(lock, 1, 3).performClick();
        // The tapped icon is stored under IMG_KEY; the default 0 shows that a value was written.
        assertEquals(R.drawable.widget_p2_4, Data.getData().getData_in(Data.IMG_KEY, 0));
        assertEquals(R.drawable.widget_p2_4, shownResource((ImageView) lock.findViewById(R.id.widget_img)));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals(AppWidget.changeimg, last.getAction());
        // The broadcast carries the resource id as a decimal string in the "img" extra.
        assertEquals("" + R.drawable.widget_p2_4, last.getStringExtra("img"));
        // A new Lockscreen shows the stored icon, so the choice outlives the first activity.
        assertEquals(R.drawable.widget_p2_4, shownResource((ImageView) lock().findViewById(R.id.widget_img)));
    }

    @Test
    public void theFloatSwitchStartsAndStopsTheFloatingButton() {
        Lockscreen lock = lock();
        TextView label = lock.findViewById(R.id.float_text);
        assertEquals("启动悬浮窗", label.getText().toString());

        floating(lock);
        // After the FloatService start read by floating(), the click also starts Servicexx.
        assertEquals(Servicexx.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("关闭悬浮窗", label.getText().toString());
        // Turning the switch on stores 0; the default of 1 means the assertion passes only if
        // something was written.
        assertEquals(0, Data.getData().getData_in(Data.FLOAT_SWITCH, 1));

        lock.findViewById(R.id.menu_float).performClick();
        assertEquals(FloatService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals("启动悬浮窗", label.getText().toString());
        // Turning it off stores 1, read here with a default of 0 for the same reason.
        assertEquals(1, Data.getData().getData_in(Data.FLOAT_SWITCH, 0));
    }

    @Test
    public void aStoredSwitchIsAppliedWithoutFlippingIt() {
        Lockscreen first = lock();
        floating(first);
        shadowOf(app).clearStartedServices();
        // Opening the tool again with the switch stored as on starts both services again.
        Lockscreen again = lock();
        assertEquals(Servicexx.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(FloatService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("关闭悬浮窗", ((TextView) again.findViewById(R.id.float_text)).getText().toString());
        // The stored value stays 0, so applying the switch on opening does not flip it.
        assertEquals(0, Data.getData().getData_in(Data.FLOAT_SWITCH, 1));
    }

    @Test
    public void theSeekBarsResizeAndFadeTheButtonAndAreStoredOnRelease() {
        Lockscreen lock = lock();
        FloatService service = floating(lock);
        SeekBar size = lock.findViewById(R.id.seek_size);
        size.setProgress(80);
        // Moving the bar resizes the button at once: progress 80 gives a width of 280.
        assertEquals(280, service.iv.getLayoutParams().width);
        // The size is not stored while the bar moves; IMG_SIZE still reads its default of 50.
        assertEquals(50, Data.getData().getData_in(Data.IMG_SIZE, 50));
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        // Releasing the bar stores the value.
        assertEquals(80, Data.getData().getData_in(Data.IMG_SIZE, 50));

        SeekBar alpha = lock.findViewById(R.id.seek_alpha);
        alpha.setProgress(40);
        // The expected 102 equals 40 × 255 / 100 in integer division.
        assertEquals(102, service.iv.getImageAlpha());
        shadowOf(alpha).getOnSeekBarChangeListener().onStopTrackingTouch(alpha);
        assertEquals(40, Data.getData().getData_in(Data.IMG_ALPHA, 100));
    }

    @Test
    public void sizesAndAlphasBelowTenAreIgnored() {
        Lockscreen lock = lock();
        FloatService service = floating(lock);
        int width = service.iv.getLayoutParams().width;
        int alpha = service.iv.getImageAlpha();
        // Values of 5 change neither the button nor what is stored, so the stored values keep
        // their defaults of 50 and 100.
        service.setSize(5, true);
        service.setAlpha(5, true);
        assertEquals(width, service.iv.getLayoutParams().width);
        assertEquals(alpha, service.iv.getImageAlpha());
        assertEquals(50, Data.getData().getData_in(Data.IMG_SIZE, 50));
        assertEquals(100, Data.getData().getData_in(Data.IMG_ALPHA, 100));
    }

    @Test
    public void helpShowsAndHidesAndHomeOpensTheMainMenu() {
        Lockscreen lock = lock();
        // Drops the admin request from opening, so the next started activity comes from the home
        // button.
        shadowOf(lock).getNextStartedActivity();
        View help = lock.findViewById(R.id.explain_lin);
        lock.findViewById(R.id.menu_more).performClick();
        assertEquals(View.VISIBLE, help.getVisibility());
        lock.findViewById(R.id.back_but).performClick();
        assertEquals(View.GONE, help.getVisibility());

        lock.findViewById(R.id.menu_zhuye).performClick();
        assertEquals(RenravelActivity.class.getName(),
                shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        // With the switch on, the back key also opens the main menu.
        lock.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(RenravelActivity.class.getName(),
                shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheChannelSwitchOffHomeIsHiddenAndBackLeaves() throws Exception {
        switchOn(false);
        Lockscreen lock = lock();
        shadowOf(lock).getNextStartedActivity();
        // With the channel switch off, the home button is hidden.
        assertEquals(View.GONE, lock.findViewById(R.id.menu_zhuye).getVisibility());
        lock.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back then moves the task to the back instead of opening the menu.
        assertTrue(shadowOf(lock).isTaskMovedToBack());
        assertNull(shadowOf(lock).getNextStartedActivity());
    }

    @Test
    public void systemLockDimsAndLocksOnlyWithTheAdminActive() {
        Lockscreen lock = lock();
        // Without an active admin, systemLock leaves the keyguard unlocked.
        lock.systemLock();
        assertFalse(locked());

        adminActive();
        lock.systemLock();
        assertTrue(locked());
        // With the admin active it locks and dims the window to brightness 0.05.
        assertEquals(0.05f, lock.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void theWidgetShowsTheStoredIconAndItsClickLocks() {
        adminActive();
        Lockscreen lock = lock();
        // Row 0, index 6 is widget_p1_7, stored before the widget exists.
        icon(lock, 0, 6).performClick();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // A widget created now is drawn with the icon already stored.
        int id = widgets.createWidget(AppWidget.class, R.layout.widget_appwidgetlayout);
        ImageView button = widgets.getViewFor(id).findViewById(R.id.btn);
        assertEquals(R.drawable.widget_p1_7, shownResource(button));

        button.performClick();
        // The click's work is posted, so the main looper runs it before the lock is checked.
        shadowOf(lock.getMainLooper()).idle();
        assertTrue(locked());
    }

    @Test
    @Config(shadows = ProviderWidgetUpdates.class)
    public void changingTheIconUpdatesTheWidgetWhoseClickStillLocks() {
        adminActive();
        Lockscreen lock = lock();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.setAlwaysRecreateViewsDuringUpdate(true); // an update replaces the views, as on a device
        // The widget exists before the icon changes, so what follows tests an update rather than
        // first drawing.
        int id = widgets.createWidget(AppWidget.class, R.layout.widget_appwidgetlayout);
        // Row 1, index 9 is widget_p2_10.
        icon(lock, 1, 9).performClick();
        shadowOf(lock.getMainLooper()).idle();
        // Since the update replaced the views, the button is looked up again instead of kept from
        // before.
        ImageView button = widgets.getViewFor(id).findViewById(R.id.btn);
        assertEquals(R.drawable.widget_p2_10, shownResource(button));

        // The replaced button must still lock, so the update also sets the click action again.
        button.performClick();
        shadowOf(lock.getMainLooper()).idle();
        assertTrue(locked());
    }

    @Test
    public void theCommentDialogsUninstallAsksToRemoveThisApp() {
        Lockscreen lock = lock();
        // Clearing drops the admin request, so the next started activity comes from the dialog.
        shadowOf(lock).clearNextStartedActivities();
        lock.comment_view(true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(lock.getMainLooper()).idle();
        Intent delete = shadowOf(lock).getNextStartedActivity();
        assertEquals("android.intent.action.DELETE", delete.getAction());
        // The positive button starts a DELETE intent whose data is this app's package URI.
        assertEquals("package:" + app.getPackageName(), delete.getDataString());
    }

    @Test
    public void theFloatingButtonIsAddedWithTheApplicationsWindowParameters() {
        Lockscreen lock = lock();
        FloatService service = floating(lock);
        // The params object that MyApplication hands out.
        WindowManager.LayoutParams params = ((MyApplication) app).getMywmParams();
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().contains(service.view));
        // The floating view is added to the window manager with that very params object, not a
        // copy.
        assertSame(params, service.view.getLayoutParams());
        assertEquals(2002, params.type);
    }

    @Test
    public void aDragMovesTheButtonAndSnapsItToTheNearerEdge() {
        Lockscreen lock = lock();
        FloatService service = floating(lock);
        int width = lock.getWindowManager().getDefaultDisplay().getWidth();
        touch(service.view, MotionEvent.ACTION_DOWN, 20, 300);
        // Starting from x 0 and y 0, the params follow the raw offset from the press: x becomes
        // (width - 60) - 20 = width - 80 and y becomes 360 - 300 = 60.
        touch(service.view, MotionEvent.ACTION_MOVE, width - 60, 360);
        assertEquals(width - 80, service.wmParams.x);
        assertEquals(60, service.wmParams.y);
        touch(service.view, MotionEvent.ACTION_UP, width - 60, 360);
        // Lifting on the right half snaps x to the screen width.
        assertEquals(width, service.wmParams.x);

        touch(service.view, MotionEvent.ACTION_DOWN, width - 60, 360);
        touch(service.view, MotionEvent.ACTION_MOVE, 70, 200);
        touch(service.view, MotionEvent.ACTION_UP, 70, 200);
        // Lifting at x 70 on the left half snaps x to 0.
        assertEquals(0, service.wmParams.x);
        assertFalse("a drag does not lock", locked());
    }

    @Test
    public void aTapOnTheButtonLocks() {
        adminActive();
        Lockscreen lock = lock();
        FloatService service = floating(lock);
        touch(service.view, MotionEvent.ACTION_DOWN, 30, 300);
        // A move of 2 pixels each way still counts as a tap, which locks with the admin active.
        touch(service.view, MotionEvent.ACTION_UP, 32, 302);
        assertTrue(locked());
    }

    @Test
    public void aOneSecondHoldHidesTheButtonIntoANotificationThatBringsItBack() throws Exception {
        Lockscreen lock = lock();
        FloatService service = floating(lock);
        final NotificationManager notifications =
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        touch(service.view, MotionEvent.ACTION_DOWN, 30, 300);
        // A quick press and lift, then a press that is held.
        touch(service.view, MotionEvent.ACTION_UP, 30, 300);
        touch(service.view, MotionEvent.ACTION_DOWN, 30, 300);
        Idle.sleep(700);
        shadowOf(lock.getMainLooper()).idle();
        // At 700 ms the held press is short of one second, so no notification is shown yet.
        assertNull("the quick lift ended the first hold", shadowOf(notifications).getNotification(1));
        Idle.until("the notification", 5000, () -> shadowOf(notifications).getNotification(1) != null);
        assertEquals(FloatService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Hiding stops FloatService and stores the switch as off, 1.
        assertEquals(1, Data.getData().getData_in(Data.FLOAT_SWITCH, 0));

        Notification notification = shadowOf(notifications).getNotification(1);
        assertNotNull(notification.contentIntent);
        shadowOf(app).clearStartedServices();
        // Sending the notification's intent starts FloatService again and stores the switch as on,
        // 0.
        notification.contentIntent.send();
        shadowOf(lock.getMainLooper()).idle();
        assertEquals(FloatService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(0, Data.getData().getData_in(Data.FLOAT_SWITCH, 1));
    }
}
