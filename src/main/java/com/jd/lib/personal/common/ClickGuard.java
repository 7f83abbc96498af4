/*
 * Drops repeated taps using a process-wide timestamp on the monotonic elapsedRealtime clock.
 */
package com.jd.lib.personal.common;

import android.os.SystemClock;

/**
 * Drops repeated taps: a click that comes within {@link #WINDOW_MS} of the last accepted click is
 * too fast. Each check returns true for a click to drop; only an accepted click starts a new
 * window.
 */
public final class ClickGuard {

    public static final long WINDOW_MS = 500;

    /**
     * Starting one window back means the first check always passes: at now = 0, 0 - (-500) = 500,
     * which is not below 500.
     */
    private static long lastClickTime = -WINDOW_MS;

    private ClickGuard() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A clock that went back (a new process) starts a new window.
        if (now >= lastClickTime && now - lastClickTime < WINDOW_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * This and the following entry points share the same window and state as isFastClick.
     */
    public static boolean isBlocked() {
        return isFastClick();
    }

    public static boolean isClickTooFast() {
        return isFastClick();
    }

    public static boolean isRepeatedClick() {
        return isFastClick();
    }

    public static boolean isThrottled() {
        return isFastClick();
    }
}
