/*
 * Checks the start-up screen and the main menu under Robolectric. This covers loading of channel
 * and picture data at start-up, the exit dialog, buttons built from the menu data, series menus,
 * the random background download, fake-site buttons, the channel switches that start the painter,
 * prank and lock screens, and history pages kept per type and series. Content.startCopy and
 * App.channel prepare the served data for a channel, and App.freshProcess resets state before
 * MainActivity is built; App.menu opens a RenravelActivity directly. Static state such as
 * Common.serie and RenravelActivity.sp carries across activities within a test, so the order of
 * clicks and back presses matters.
 */
package com.renravel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import bpaint.com.iml.paint.Painter;

import com.elriNex.Server;
import com.renravel.App;
import com.renravel.Content;
import com.renravel.Idle;
import com.renravel.guanggao.AdSwitch;
import com.renravel.little.LittleImageActivity;
import com.renravel.nsjd.R;
import com.renravel.tools.RandomBg;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import lanrolio.com.iml.joke.JokeMainActivity;

import org.cocos2dx.gif.GifHtmlActivity;
import org.cocos2dx.picture.PictureActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import talmerel.com.iml.widget.Lockscreen;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

    /**
     * A back key down event handed straight to onKeyDown, bypassing dispatch through the window.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    /**
     * Takes the next started intent off the shadow's queue and loads its class, so repeated calls
     * walk through the started activities one at a time; it fails when none is left.
     */
    private static Class<?> started(Activity activity) throws ClassNotFoundException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        return Class.forName(next.getComponent().getClassName());
    }

    /**
     * Menu buttons have the ids tb1 to tb15 and are looked up by name.
     */
    private static Button button(Activity menu, int type) {
        return menu.findViewById(idOf("tb" + type));
    }

    /**
     * Reads the R.id constant by reflection; an unknown name fails the test instead of yielding a
     * default.
     */
    private static int idOf(String name) {
        try {
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Checks the latest alert's title, presses its positive button, then idles the main looper so
     * whatever the press posted has run before the caller asserts.
     */
    private static void confirm(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startUpLoadsTheChannelAndPictureDataThenOpensTheMenu() throws Exception {
        // With this channel the ad switch and the zhenggu flag are expected on, as checked at the
        // end.
        Content.startCopy(App.channel(true, "", false, true, false));
        App.freshProcess();
        final MainActivity main = Robolectric.setupActivity(MainActivity.class);

        // Back during start-up only asks; the negative button keeps start-up going.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认退出吗？", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(main.isFinishing());

        // Start-up loads in the background, with up to 30 s allowed; peek leaves the intent queued
        // for started() to take.
        Idle.until("the main menu", 30000, () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(RenravelActivity.class, started(main));
        // MainActivity finishes itself once it has opened the menu.
        assertTrue(main.isFinishing());
        assertTrue(AdSwitch.getSwitch());
        assertTrue(AdSwitch.isZhengGu());
        // By the time the menu opens, type 1's picture data has been loaded from the served
        // content.
        assertEquals("风景", Server.getInstance().getPictureData("1", "name"));
    }

    @Test
    public void anExitConfirmedDuringStartUpOpensNoMenu() throws Exception {
        Content.startCopy(App.NORMAL);
        App.freshProcess();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Confirming exit finishes MainActivity; the 11 s real wait and the looper idle give any
        // pending start-up work time to end, and still no menu may have been started.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        confirm("确认退出吗？");
        assertTrue(main.isFinishing());
        Idle.sleep(11000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anUnknownChannelShowsTheFailureAndOpensNoMenu() throws Exception {
        // A channel map holding only an unknown key makes start-up fail; the test waits for the
        // failure toast and expects two other toasts to have been shown along the way.
        Content.startCopy("{\"1001\": {}}");
        App.freshProcess();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Idle.until("the failure notice", 30000,
                () -> ShadowToast.showedToast("初始化失败，请检测网络，并重新进入"));
        assertTrue(ShadowToast.showedToast("网络缓慢-4"));
        assertTrue(ShadowToast.showedToast("初始化  3/3"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void buttonsTakeTheirNamesFromTheMenuData() throws Exception {
        RenravelActivity menu = App.menu(App.NORMAL);
        assertEquals("风景", button(menu, 1).getText().toString());
        assertEquals("小动图", button(menu, 4).getText().toString());
        assertEquals("敬请期待", button(menu, 6).getText().toString());
        // Type 6 has its own button background, the coming-soon one; type 7 is hidden, type 15
        // shown and the fake-site row gone for a normal channel.
        assertEquals(R.drawable.stb_button_bg3,
                shadowOf(button(menu, 6).getBackground()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, button(menu, 7).getVisibility());
        assertEquals(View.VISIBLE, button(menu, 15).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.fake_linear).getVisibility());

        button(menu, 6).performClick();
        assertNull("a coming-soon type opens nothing", shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void aSeriesReopensTheMenuInsideItAndBackReturnsToTheTop() throws Exception {
        RenravelActivity top = App.menu(App.NORMAL);
        // A series button stores its folder in Common.serie and starts the menu again with an
        // intent, finishing the top menu.
        button(top, 5).performClick();
        assertEquals("p5/", Common.serie);
        Intent inside = shadowOf(top).getNextStartedActivity();
        assertEquals(RenravelActivity.class.getName(), inside.getComponent().getClassName());
        assertTrue(top.isFinishing());

        // Built from that intent, the menu shows the series' own entries and a different button
        // background.
        RenravelActivity serie = Robolectric.buildActivity(RenravelActivity.class, inside).setup().get();
        assertEquals("系列图片", button(serie, 1).getText().toString());
        assertEquals("系列动图", button(serie, 2).getText().toString());
        assertEquals(View.INVISIBLE, button(serie, 3).getVisibility());
        assertEquals(R.drawable.stb_button_bg2,
                shadowOf(button(serie, 1).getBackground()).getCreatedFromResId());
        button(serie, 2).performClick();
        Intent gif = shadowOf(serie).getNextStartedActivity();
        assertEquals(GifHtmlActivity.class.getName(), gif.getComponent().getClassName());
        // The series GIF entry passes picturePage_amount from the series data, here "2".
        assertEquals("2", gif.getStringExtra("picturePage_amount"));

        // Inside a series, back clears Common.serie and starts the top menu again instead of
        // asking to exit.
        serie.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertEquals("", Common.serie);
        assertEquals(RenravelActivity.class, started(serie));
        assertTrue(serie.isFinishing());
    }

    @Test
    public void backAtTheTopAsksThenMovesToTheBackground() throws Exception {
        RenravelActivity menu = App.menu(App.NORMAL);
        // At the top, back only shows the dialog; the task moves to the background only after the
        // positive button.
        menu.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertFalse(shadowOf(menu).isTaskMovedToBack());
        confirm("确认退出吗？");
        assertTrue(shadowOf(menu).isTaskMovedToBack());
    }

    @Test
    public void theRandomBackgroundIsFetchedAndCached() throws Exception {
        final RenravelActivity menu = App.menu(App.NORMAL);
        // Backgrounds are cached as bg_1.jpg or bg_2.jpg in Common.save_sdpath; the wait accepts
        // either one, provided it is not empty.
        final File dir = new File(Common.save_sdpath);
        Idle.until("a cached background", 10000, () -> {
            File[] files = dir.listFiles((d, name) -> name.matches("bg_[12]\\.jpg"));
            return files != null && files.length > 0 && files[0].length() > 0;
        });
        // Constant state of the plain drawable; once main_layout shows a different one, the
        // fetched picture has replaced it.
        final Drawable.ConstantState plain =
                menu.getDrawable(R.drawable.stb_renravel_bg).getConstantState();
        Idle.until("the background shown", 10000, () ->
                menu.findViewById(R.id.main_layout).getBackground().getConstantState() != plain);

        final CountDownLatch cut = new CountDownLatch(1);
        // Port 0 lets the system choose a free port. Response length 0 means chunked, so the
        // client gets 100 bytes and only learns of the cut when the handler throws and the
        // connection drops.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[100]);
            exchange.getResponseBody().flush();
            cut.countDown();
            throw new IOException("cut off midway");
        });
        server.start();
        try {
            RandomBg.getInstance().savePicture(
                    "http://localhost:" + server.getAddress().getPort() + "/p3.jpg", "bg_3.jpg");
            // The latch shows the request arrived; the short sleep gives the download time to hit
            // the broken stream before the file is checked.
            assertTrue(cut.await(10, TimeUnit.SECONDS));
            Idle.sleep(500);
            assertFalse("a part is not cached", new File(dir, "bg_3.jpg").exists());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aFakeChannelShowsTheSiteButtonsThatOpenTheirTypes() throws Exception {
        // The fake name "demo" makes the menu show the f1 to f4 row and load its pictures from
        // that site's folder.
        final RenravelActivity menu = App.menu(App.channel(true, "demo", false, false, false));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.fake_linear).getVisibility());
        final ImageButton f1 = menu.findViewById(R.id.f1);
        Idle.until("the site's button picture", 10000,
                () -> f1.getDrawable() instanceof BitmapDrawable);
        Bitmap picture = ((BitmapDrawable) f1.getDrawable()).getBitmap();
        Bitmap site = BitmapFactory.decodeFile(new File(Content.COPY, "fake/demo/button/f1.png").getPath());
        // One pixel compared with the file under fake/demo/button shows the button picture came
        // from that site.
        assertEquals(site.getPixel(10, 10), picture.getPixel(10, 10));

        // Expected screen for f1 to f4 in order; each click also passes the button number as
        // pictureType.
        Class<?>[] opens = {PictureActivity.class, GifHtmlActivity.class,
                LittleImageActivity.class, PictureActivity.class};
        for (int i = 1; i <= 4; i++) {
            menu.findViewById(idOf("f" + i)).performClick();
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(opens[i - 1].getName(), intent.getComponent().getClassName());
            assertEquals("" + i, intent.getStringExtra("pictureType"));
        }
    }

    @Test
    public void channelSwitchesOpenThePainterThePranksAndTheLockTool() throws Exception {
        RenravelActivity menu = App.menu(App.channel(true, "", true, true, true));
        // Intents come back newest first, so the painter was started first and the lock screen
        // last.
        assertEquals(Lockscreen.class, started(menu)); // the latest first
        assertEquals(JokeMainActivity.class, started(menu));
        assertEquals(Painter.class, started(menu));
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void theLockToolOpensByItselfOnlyOnTheFirstMenuUnlessTheSwitchIsOff() throws Exception {
        // With the first argument true, the lock tool opens by itself on the first menu only; a
        // second menu starts nothing.
        RenravelActivity first = App.menu(App.channel(true, "", false, false, true));
        assertEquals(Lockscreen.class, started(first));
        RenravelActivity again = Robolectric.setupActivity(RenravelActivity.class);
        assertNull(shadowOf(again).getNextStartedActivity());

        // With the first argument false, every new menu opens the lock tool, each exactly once.
        App.load(App.channel(false, "", false, false, true));
        RenravelActivity firstAudit = Robolectric.setupActivity(RenravelActivity.class);
        assertEquals(Lockscreen.class, started(firstAudit));
        assertNull("opened once", shadowOf(firstAudit).getNextStartedActivity());
        RenravelActivity audit = Robolectric.setupActivity(RenravelActivity.class);
        assertEquals(Lockscreen.class, started(audit));
    }

    @Test
    public void types13To15OpenTheLockToolThePainterAndThePranks() throws Exception {
        RenravelActivity menu = App.menu(App.NORMAL);
        // Types 13 to 15 start their tool screens directly from the button.
        button(menu, 13).performClick();
        assertEquals(Lockscreen.class, started(menu));
        button(menu, 14).performClick();
        assertEquals(Painter.class, started(menu));
        button(menu, 15).performClick();
        assertEquals(JokeMainActivity.class, started(menu));
    }

    @Test
    public void historyPagesAreKeptPerTypeAndPerSeries() throws Exception {
        App.menu(App.NORMAL);
        // A page never saved reads as "1".
        assertEquals("1", RenravelActivity.getHistoryPage("1"));
        RenravelActivity.savePage("1", "3");
        // Common.init switches the series; a page saved inside p5/ leaves the top-level page of
        // the same type untouched.
        Common.init("p5/");
        assertEquals("1", RenravelActivity.getHistoryPage("1"));
        RenravelActivity.savePage("1", "2");
        assertEquals("2", RenravelActivity.getHistoryPage("1"));
        Common.init("");
        assertEquals("3", RenravelActivity.getHistoryPage("1"));
        // Keys in sp join the series folder without its slash, an underscore and the type: "_1" at
        // the top, "p5_1" in the series.
        assertEquals("3", RenravelActivity.sp.getString("_1", null));
        assertEquals("2", RenravelActivity.sp.getString("p5_1", null));
    }

    @Test
    public void theAuditAndFakeChannelsReadTheirOwnSitesAndKeepNoPages() throws Exception {
        // With the first argument false and no fake name, the menu reads the audit site, and saved
        // pages are not kept, so the history stays "1".
        App.menu(App.channel(false, "", false, false, false));
        assertEquals("http://res-server.example/auditServer/res/", Common.picture_res_path_root);
        assertEquals("审核图片", Server.getInstance().getPictureData("1", "name"));
        RenravelActivity.savePage("1", "2");
        assertEquals("1", RenravelActivity.getHistoryPage("1"));

        // A fake name moves the root to that site's folder, and again no pages are kept.
        App.menu(App.channel(false, "demo", false, false, false));
        assertEquals("http://res-server.example/fake/demo/", Common.picture_res_path_root);
        assertEquals("工具一", Server.getInstance().getPictureData("1", "name"));
        RenravelActivity.savePage("1", "2");
        assertEquals("1", RenravelActivity.getHistoryPage("1"));
    }
}
