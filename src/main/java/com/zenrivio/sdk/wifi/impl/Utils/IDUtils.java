/*
 * Issues increasing long IDs that survive process restarts, by seeding an in-memory counter from
 * SharedPreferences and writing each new value back. It also holds a current connect ID and
 * connect time as process-wide values that callers set and read.
 */
package com.zenrivio.sdk.wifi.impl.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicLong;

public class IDUtils {
    private static final AtomicLong lastGeneratedId = new AtomicLong(0);
    private static final AtomicLong currentConnectId = new AtomicLong(0);
    private static final AtomicLong currentConnectTime = new AtomicLong(0);

    public static long generateLongID(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("__com.zenrivio.wifi.engine.oas.wificonnectid", Context.MODE_PRIVATE);
        long original;
        long newId;
        // Compare-and-set loop: only the thread whose swap succeeds keeps its newId, and a thread
        // that loses the race re-reads and retries. The stored value is read only while the
        // counter is still 0, so a stored 41 yields 42 on the first call after a restart.
        do {
            original = lastGeneratedId.get();
            long base = original;
            if (base == 0) {
                base = prefs.getLong("__com.zenrivio.wifi.engine.oas.wificonnectid", base);
            }
            newId = base + 1;
            // Wraps back to 1 instead of ever returning Long.MAX_VALUE.
            if (newId == Long.MAX_VALUE) {
                newId = 1;
            }
        } while (!lastGeneratedId.compareAndSet(original, newId));

        synchronized (IDUtils.class) {
            // Saves the counter's latest value, which may already be past newId if another thread
            // advanced it. apply() writes to disk asynchronously, so a process killed right after
            // this call can reissue the same IDs.
            prefs.edit().putLong("__com.zenrivio.wifi.engine.oas.wificonnectid", lastGeneratedId.get()).apply();
        }
        // Returns the ID issued to this caller.
        return newId;
    }

    public static long getCurrentConnectId() {
        return currentConnectId.get();
    }

    public static long getCurrentConnectTime() {
        return currentConnectTime.get();
    }

    public static void setCurrentConnectId(long connectId) {
        currentConnectId.set(connectId);
    }

    public static void setCurrentConnectTime(long connectTime) {
        currentConnectTime.set(connectTime);
    }
}
