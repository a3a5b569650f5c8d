package com.renravel;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.function.Predicate;

/** A finger, as the MotionEvents that a view or an activity is given. */
public final class Touch {

    private Touch() {
    }

    public static MotionEvent at(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same, meta state is 0 and no history is attached.
        return MotionEvent.obtain(t, t, action, x, y, 0);
    }

    /** Down at fromX and up at toX, at the same height. */
    public static void swipe(Predicate<MotionEvent> target, float fromX, float toX, float y) {
        // No move in between, and the predicate's results are ignored.
        target.test(at(MotionEvent.ACTION_DOWN, fromX, y));
        target.test(at(MotionEvent.ACTION_UP, toX, y));
    }
}
