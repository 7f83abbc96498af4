/*
 * Compares an elapsed time in milliseconds against a whole number of days.
 */
package com.jd.lib.personal.common;

/**
 * Whole days between two times, for the bubbles that show again (or stop showing) after some days.
 */
public final class TimeIntervalUtils {

    /**
     * 86,400,000 ms, held as a long so the multiplication below happens in long arithmetic.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private TimeIntervalUtils() {
    }

    /** True when at least {@code days} whole days lie between {@code fromMs} and {@code nowMs}. */
    public static boolean hasPassedDays(long fromMs, long nowMs, int days) {
        // Example: with days = 3 the threshold is 259,200,000 ms. A difference one millisecond
        // short returns false, and a negative difference is always false.
        return nowMs - fromMs >= days * DAY_MILLIS;
    }
}
