package com.renravel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elriNex.Server;
import com.renravel.main.Common;
import com.renravel.main.MainActivity;
import com.renravel.main.RenravelActivity;
import com.renravel.nsjd.R;

import java.io.IOException;

import org.robolectric.Robolectric;

/** Brings the app to its main menu on the content stand-in, without the start-up's waits. */
public final class App {

    private App() {
    }

    /** channels.json that gives this app's channel these switches. */
    public static String channel(boolean on, String fake, boolean huahua, boolean zhenggu,
            boolean suoping) {
        // %s on a boolean writes true or false, both valid JSON; fake goes between quotes as it
        // is, so it must hold no quote or backslash.
        return String.format("{\"1001\": {\"sample\": {\"switch\": %s, \"fake\": \"%s\", "
                + "\"huahua\": %s, \"zhenggu\": %s, \"suoping\": %s}}}",
                on, fake, huahua, zhenggu, suoping);
    }

    /**
     * Channel on, every other switch off, fake empty.
     */
    public static final String NORMAL = channel(true, "", false, false, false);

    /** The start-up state of a process that has loaded nothing yet. */
    public static void freshProcess() {
        // Static state carries over between tests in one JVM, so it is reset each time.
        Server.getInstance().accessServer_channel_success = false;
        Server.getInstance().accessServer_picData_success = false;
        Common.serie = "";
        Common.isFirst = false;
    }

    /**
     * A fresh process's state, then the channel and picture data that MainActivity's start-up
     * loads, without its waits.
     */
    public static void load(String channels) throws IOException {
        // The content must be in place before the server is asked for it.
        Content.startCopy(channels);
        freshProcess();
        final Server server = Server.getInstance();
        // Built but never created, so MainActivity's start-up and its waits do not run; only the
        // instance is set.
        MainActivity.instance = Robolectric.buildActivity(MainActivity.class).get();
        server.accessServerChannel();
        // Channel data first; the picture request is made only once the channel data is in.
        Idle.until("the channel data", 10000, () -> server.accessServer_channel_success);
        server.accessServerPic();
        Idle.until("the picture data", 10000, () -> server.accessServer_picData_success);
    }

    /** The intent that the menu button of a type starts, which must be for the screen given. */
    public static Intent open(RenravelActivity menu, int type, Class<?> screen) throws Exception {
        // The buttons have ids named tb plus the type, looked up by reflection; an unknown type
        // throws NoSuchFieldException.
        menu.findViewById(R.id.class.getField("tb" + type).getInt(null)).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The main menu, as MainActivity opens it once the data is in. */
    public static RenravelActivity menu(String channels) throws IOException {
        load(channels);
        return Robolectric.setupActivity(RenravelActivity.class);
    }
}
