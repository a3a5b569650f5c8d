/*
 * Polls a condition from the test thread and runs the main looper's queued work before each check,
 * so results that background threads post through it are seen. The test fails once the timeout
 * passes.
 */
package com.renravel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;

/** Runs the main looper while the app's own threads work, until a condition holds. */
public final class Idle {

    private Idle() {
    }

    public static void until(String what, long timeoutMs, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked before the timeout, so one that is already true passes even
            // with a timeout of zero; each round then sleeps 20 ms to let other threads run.
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            sleep(20);
        }
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Turns the checked InterruptedException into a test failure, so callers need not
            // declare it.
            throw new AssertionError(e);
        }
    }
}
