/*
 * Tests the prank screens under Robolectric: the main screen's notice and buttons, the voice
 * countdown and sound, the IQ quiz countdown and groan, the unlock screen leading to a fake call,
 * SMS feedback with its limit, and the first-run defaults. Before each test the static state in
 * JokeMainActivity, Data, Common and AdSwitch is reset, and ShadowMediaPlayer gets media info for
 * every source. Most tests start JokeMainActivity before the screen under test. Countdowns run on
 * real threads, so tests set time_num and sleep real time to move them on.
 */
package lanrolio.com.iml.joke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renravel.Idle;
import com.renravel.Touch;
import com.renravel.guanggao.AdSwitch;
import com.renravel.nsjd.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class JokeTest {

    @Before
    public void freshProcess() throws Exception {
        // Statics outlive a test within one JVM; clearing them makes each test start like a first
        // run, which firstRunSeedsTheDefaults relies on.
        JokeMainActivity.instance = null;
        Data.data = null;
        Common.statement_tf = false;
        // All ad switches off and no fake site.
        AdSwitch.init(new JSONObject(
                "{switch:false,fake:'',huahua:false,zhenggu:false,suoping:false}"));
        // The shadow player cannot prepare a source without media info; an empty info for every
        // source lets the sounds prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    private JokeMainActivity startJoke() {
        return Robolectric.setupActivity(JokeMainActivity.class);
    }

    /**
     * Takes the next started intent off the queue and loads its class, failing when nothing was
     * started.
     */
    private static Class<?> startedBy(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        try {
            return Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void acceptingTheNoticeHidesIt() {
        JokeMainActivity joke = startJoke();
        View statement = joke.findViewById(R.id.statement);
        assertEquals(View.VISIBLE, statement.getVisibility());

        // The notice stays hidden in a later JokeMainActivity too, so the acceptance is kept
        // beyond one activity.
        joke.findViewById(R.id.accept).performClick();
        assertEquals(View.GONE, statement.getVisibility());
        assertEquals(View.GONE, startJoke().findViewById(R.id.statement).getVisibility());
    }

    @Test
    public void eachPrankOpensFromItsButton() {
        int[] buttons = {R.id.joke1, R.id.joke2, R.id.joke3, R.id.feetback};
        Class<?>[] screens = {VoiceActivity.class, IqActivity.class, DeblockingActivity.class,
                FeetbackActivity.class};
        // Each button needs a fresh main screen, because each click finishes the screen that
        // started the prank.
        for (int i = 0; i < buttons.length; i++) {
            JokeMainActivity joke = startJoke();
            joke.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], startedBy(joke));
            assertTrue(joke.isFinishing());
        }
        JokeMainActivity joke = startJoke();
        // onSet is the set-up click handler, called directly here with a null view.
        joke.onSet(null);
        assertEquals(SetUpActivity.class, startedBy(joke));
    }

    @Test
    public void voiceCountsDownTheChosenTimeAndPlaysTheChosenSound() {
        startJoke();
        // VoiceActivity reads the checked radio buttons, 20 s and sound 3, with no save button
        // pressed.
        SetUpActivity setUp = Robolectric.setupActivity(SetUpActivity.class);
        ((RadioButton) setUp.findViewById(R.id.setup_time_20)).setChecked(true);
        ((RadioButton) setUp.findViewById(R.id.setup_fart_3)).setChecked(true);

        final VoiceActivity voice = Robolectric.setupActivity(VoiceActivity.class);
        final TextView time = voice.findViewById(R.id.voice_time);
        Idle.until("the first tick", 10000, () -> time.getText().length() > 0);
        int shown = Integer.parseInt(time.getText().toString());
        // Anywhere from 11 to 20 is accepted, allowing for the seconds the countdown thread may
        // pass before the first read.
        assertTrue("counts down from 20 s: " + shown, shown > 10 && shown <= 20);

        voice.time_num = 1; // skip the rest of the wait
        // The player is made once the countdown ends; its resource shows which sound was chosen.
        Idle.until("the sound", 10000, () -> voice.mp != null);
        assertEquals(R.raw.fart3, shadowOf(voice.mp).getSourceResId());
        assertTrue(voice.mp.isPlaying());
    }

    @Test
    public void voiceBackReleasesTheSoundAndTheScreenIsDestroyedOnce() {
        startJoke();
        final int[] destroyed = {0};
        // Counting destroy callbacks across the application shows whether back followed by destroy
        // ends the screen twice.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Destroyed(destroyed));
        ActivityController<VoiceActivity> screen = Robolectric.buildActivity(VoiceActivity.class).setup();
        final VoiceActivity voice = screen.get();
        voice.time_num = 1;
        Idle.until("the sound", 10000, () -> voice.mp != null);
        MediaPlayer sound = voice.mp;
        // back releases the player, which the shadow reports as END.
        voice.back();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
        screen.destroy();
        assertEquals(1, destroyed[0]);
    }

    @Test
    public void voiceBackAsTheCountdownEndsPlaysNothing() {
        startJoke();
        VoiceActivity voice = Robolectric.setupActivity(VoiceActivity.class);
        Idle.sleep(300); // the countdown thread has ticked and sleeps
        // With time_num 0 the countdown ends on its next tick; back comes after that but before
        // the main looper runs the posted sound request, and mp must stay null.
        voice.time_num = 0;
        Idle.sleep(1100); // the countdown ends and asks for the sound
        voice.back();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(voice.mp);
    }

    /** Counts the activities destroyed. */
    private static class Destroyed implements Application.ActivityLifecycleCallbacks {
        /**
         * A one-element array, so the callback counts into a value the test holds.
         */
        private final int[] count;

        Destroyed(int[] count) {
            this.count = count;
        }

        public void onActivityDestroyed(Activity activity) {
            count[0]++;
        }

        public void onActivityCreated(Activity activity, Bundle state) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }
    }

    @Test
    public void iqQuizMovesOnOnlyAfterItsCountdownAndGroansOnTheThirdQuestion() {
        startJoke();
        final MediaPlayer[] groanSound = new MediaPlayer[1];
        // The listener keeps the last MediaPlayer created, which in this test is the groan sound.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> groanSound[0] = player);
        final IqActivity iq = Robolectric.setupActivity(IqActivity.class);
        TextView question = iq.findViewById(R.id.iq_0);
        String first = question.getText().toString();

        iq.findViewById(R.id.iq_1).performClick();
        // A tap before the countdown ends leaves the question as it was.
        assertEquals("answers wait for the countdown", first, question.getText().toString());

        answerAfterCountdown(iq);
        // Common.iqs maps question keys to arrays whose element 0 is the question text.
        assertEquals(Common.iqs.get("1")[0], question.getText().toString());
        answerAfterCountdown(iq);
        assertEquals(Common.iqs.get("2")[0], question.getText().toString());
        // After two answers the third question gets a countdown longer than 6 s.
        assertTrue("the third question has longer", iq.time_num > 6);

        Idle.sleep(300); // the countdown thread has ticked and sleeps
        iq.time_num = 8; // the groan comes 7 s before the end
        final ImageView groan = iq.findViewById(R.id.groan_image);
        Idle.until("the groan", 10000, () -> groan.getVisibility() == View.VISIBLE);
        // The groan image grows by animation up to full scale; two more seconds on the main looper
        // let the sound finish and be released.
        Idle.until("the groan to grow", 10000, () -> groan.getScaleX() >= 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("released once played", ShadowMediaPlayer.State.END, shadowOf(groanSound[0]).getState());
    }

    @Test
    public void iqTapAfterTheLastCountdownKeepsTheLastQuestion() {
        startJoke();
        IqActivity iq = Robolectric.setupActivity(IqActivity.class);
        answerAfterCountdown(iq);
        answerAfterCountdown(iq);
        answerAfterCountdown(iq);
        TextView question = iq.findViewById(R.id.iq_0);
        // After three answers the question shown is still the one under key "2", so a tap past the
        // last countdown does not move on.
        assertEquals(Common.iqs.get("2")[0], question.getText().toString());
    }

    /**
     * Sets the countdown to zero, waits past one tick so the quiz accepts an answer, then taps
     * answer 2.
     */
    private static void answerAfterCountdown(IqActivity iq) {
        Idle.sleep(300); // the countdown thread has ticked and sleeps
        iq.time_num = 0;
        Idle.sleep(1100); // lets the countdown thread finish its last second
        iq.findViewById(R.id.iq_2).performClick();
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void liftingTheFingerOnTheUnlockScreenLeadsToTheFakeCallOnce() {
        startJoke();
        final DeblockingActivity unlock = Robolectric.buildActivity(DeblockingActivity.class)
                .setup().windowFocusChanged(true).get();
        ImageView point = unlock.findViewById(R.id.deblocking_point_5);
        int[] at = new int[2];
        point.getLocationOnScreen(at);
        // the lower right of the point, which is 144 px wide here
        at[0] += point.getWidth() - 10;
        at[1] += point.getHeight() - 10;
        View pad = unlock.findViewById(R.id.linear_big);
        // A down on point 5 switches it to the pressed drawable.
        pad.dispatchTouchEvent(Touch.at(MotionEvent.ACTION_DOWN, at[0], at[1]));
        assertEquals(R.drawable.joke_deblocking_bu2,
                shadowOf(point.getDrawable()).getCreatedFromResId());
        // Two ups in a row; only the first may lead to the fake call.
        pad.dispatchTouchEvent(Touch.at(MotionEvent.ACTION_UP, at[0], at[1]));
        pad.dispatchTouchEvent(Touch.at(MotionEvent.ACTION_UP, at[0], at[1]));

        Idle.until("the fake call", 10000, () -> shadowOf(unlock).peekNextStartedActivity() != null);
        assertEquals(PhoneActivity.class, startedBy(unlock));
        // Waiting past the delay and idling shows that the second up queued no second call.
        Idle.sleep(1600);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("a second lift opens no second call", shadowOf(unlock).getNextStartedActivity());
    }

    /**
     * Each call builds a new feedback screen, types the text and presses send.
     */
    private void sendFeedback(String text) {
        FeetbackActivity feedback = Robolectric.setupActivity(FeetbackActivity.class);
        ((EditText) feedback.findViewById(R.id.feetback_edit)).setText(text);
        feedback.findViewById(R.id.feetback_send).performClick();
    }

    /**
     * The shadow of the default SmsManager records the last text sent.
     */
    private static ShadowSmsManager sms() {
        return shadowOf(SmsManager.getDefault());
    }

    @Test
    public void feedbackSendsTheTypedTextBySms() {
        startJoke();
        sendFeedback("很好玩");
        assertEquals("很好玩", sms().getLastSentTextMessageParams().getText());
        assertEquals("10000000001", sms().getLastSentTextMessageParams().getDestinationAddress());
    }

    @Test
    public void feedbackStopsAfterThreeMessagesEvenAfterARestart() {
        startJoke();
        sendFeedback("1");
        sendFeedback("2");
        // Clearing Data.data and the instance makes the next start reload from storage, so the
        // count must come from what was saved.
        Data.data = null;
        JokeMainActivity.instance = null;
        startJoke(); // a later run keeps the count
        sendFeedback("3");
        sendFeedback("4");
        // The fourth message is not sent: the last text stays "3" and the stored count stops at 3.
        assertEquals("3", sms().getLastSentTextMessageParams().getText());
        assertEquals(3, Data.getData().getData_in(Data.FEETBACK_NUM, -1));
    }

    @Test
    public void firstRunSeedsTheDefaults() {
        // The reset in freshProcess leaves no data loaded.
        assertNull(Data.data);
        startJoke();
        // First-run defaults: a 10 s wait, sound type 0 and no feedback sent.
        assertEquals(10, Data.getData().getData_in(Data.FART_TIME, -1));
        assertEquals(0, Data.getData().getData_in(Data.FART_TYPE, -1));
        assertEquals(0, Data.getData().getData_in(Data.FEETBACK_NUM, -1));
    }
}
