package com.zenrivio.android.schedule;

import android.util.Pair;

/**
 * Time arithmetic of the schedule: saturated sums and the windows [start, end) that repeat every
 * interval. Long.MAX_VALUE stands for "never" / "infinite".
 */
final class TimeUtils {

    private TimeUtils() {}

    /**
     * Returns a + b, held at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
     */
    static long saturatedAdd(long a, long b) {
        long sum = a + b;
        // Overflow happened when both operands have the same sign and the sum has the other one.
        if (((a ^ sum) & (b ^ sum)) < 0) {
            return a < 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
        return sum;
    }

    /**
     * Returns the window shifted by the given number of intervals.
     */
    private static Pair<Long, Long> shift(long start, long end, long interval, long count) {
        long offset = count > 0 && interval > Long.MAX_VALUE / count ? Long.MAX_VALUE : interval * count;
        return Pair.create(saturatedAdd(start, offset), saturatedAdd(end, offset));
    }

    /**
     * Returns the first window that opens after the previous execution: the window holding the
     * previous execution has been used, so the next one follows it.
     */
    static Pair<Long, Long> getNextTimeWindow(long previous, long start, long end, long interval) {
        if (previous < start) {
            return Pair.create(start, end);
        }
        if (interval <= 0 || interval == Long.MAX_VALUE) {
            return Pair.create(Long.MAX_VALUE, Long.MAX_VALUE);
        }
        return shift(start, end, interval, (previous - start) / interval + 1);
    }

    /**
     * Returns the window that is open at the given time, or the first one to open after it; the
     * window opens no earlier than the given time.
     */
    static Pair<Long, Long> getClosetTimeWindow(long time, long start, long end, long interval) {
        if (time < end) {
            return Pair.create(Math.max(start, time), end);
        }
        if (interval <= 0 || interval == Long.MAX_VALUE) {
            return Pair.create(Long.MAX_VALUE, Long.MAX_VALUE);
        }
        Pair<Long, Long> window = shift(start, end, interval, (time - end) / interval + 1);
        return Pair.create(Math.max(window.first, time), window.second);
    }
}
