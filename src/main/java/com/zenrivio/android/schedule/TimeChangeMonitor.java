/*
 * Detects wall-clock and time-zone changes by comparing a derived boot time and the current zone
 * offset against a snapshot persisted in settings storage. The constructor loads the snapshot and
 * registers a receiver that calls the callback on time-change or zone-change broadcasts. A caller
 * gets a token from captureIfChanged, acts on it, then passes it to saveSnapshot, which makes it
 * the new baseline in memory and storage; until that is saved, the same change keeps being
 * reported.
 */
package com.zenrivio.android.schedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.zenrivio.android.broadcast.BroadcastManagerDelegate;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.AppConfigInjector;
import com.zenrivio.android.storage.SettingsStorage;
import com.zenrivio.android.storage.StorageManagerDelegate;

import java.util.TimeZone;

/**
 * Monitors time changes due to system manually set by user and/or change of date/time zone.
 */
final class TimeChangeMonitor {
    /** A token to represent time settings at a particular moment of time. */
    static class TimeChangeToken {
        private TimeChangeToken(long bootTime, int timezoneOffset) {
            this.bootTime = bootTime;
            this.timezoneOffset = timezoneOffset;
        }

        /**
         * The token's constructor is private, so tokens are created only inside TimeChangeMonitor;
         * these static accessors expose their fields.
         */
        static long getBootTime(TimeChangeToken token) {
            return token.bootTime;
        }

        static int getTimezoneOffset(TimeChangeToken token) {
            return token.timezoneOffset;
        }

        private final long bootTime;
        private final int timezoneOffset;
    }

    interface TimeChangeCallback {
        void onTimeChanged();
    }

    TimeChangeMonitor(Context context, TimeChangeCallback callback) {
        appContext = context.getApplicationContext();
        SettingsStorage storage = (SettingsStorage)new StorageManagerDelegate(appContext)
                .getStorage(TIME_SETTINGS);
        // With nothing stored, both values default to 0, so the first captureIfChanged reports a
        // change.
        bootTime = storage.getLong(TIME_BOOT_TIME, 0L);
        timezoneOffset = storage.getInt(TIME_TIMEZONE_OFFSET, 0);
        IntentFilter timerFilter = new IntentFilter();
        timerFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timerFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        BroadcastReceiver timerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                callback.onTimeChanged();
            }
        };

        // The receiver is registered through the broadcast delegate under the "time" name when the
        // postponable receiver is enabled, otherwise directly on the context.
        if (AppConfigInjector.getInstance(context).isPostPonableReceiverEnabled()) {
            Tracer.d("TimeCoordinator", "Postponable receiver is enabled.");
            new BroadcastManagerDelegate(appContext).registerReceiver(
                    "time", timerReceiver, timerFilter);
        } else {
            context.registerReceiver(timerReceiver, timerFilter);
        }
    }

    void saveSnapshot(TimeChangeToken token) {
        bootTime = TimeChangeToken.getBootTime(token);
        timezoneOffset = TimeChangeToken.getTimezoneOffset(token);
        ((SettingsStorage)new StorageManagerDelegate(appContext)
                .getStorage(TIME_SETTINGS))
                .transaction()
                .putLong(TIME_BOOT_TIME, bootTime)
                .putInt(TIME_TIMEZONE_OFFSET, timezoneOffset)
                .commit();
    }

    /**
     * Captures time settings if changed no matter ahead or backward; NULL if unchanged.
     **/
    TimeChangeToken captureIfChanged() {
        long currentTimeMillis = System.currentTimeMillis();
        // Wall-clock time minus time since boot stays constant while the clock runs normally and
        // shifts when the wall clock is set. Example: setting the clock forward one hour raises it
        // by 3600000 ms, well past the 1000 ms tolerance.
        long bootTime = currentTimeMillis - SystemClock.elapsedRealtime();
        int timezoneOffset = TimeZone.getDefault().getOffset(currentTimeMillis);
        // The 1000 ms tolerance absorbs the small skew between reading the two clocks. An offset
        // difference is caught even when the clock itself did not move, as with a zone switch or
        // daylight-saving transition.
        if (Math.abs(bootTime - this.bootTime) > 1000L || timezoneOffset != this.timezoneOffset) {
            // wall clock or time zone changed
            return new TimeChangeToken(bootTime, timezoneOffset);
        } else {
            // wall clock and time zone unchanged
            return null;
        }
    }

    private final Context appContext;
    private int timezoneOffset;
    private long bootTime;

    // storage for the saved time settings
    private static final String TIME_SETTINGS = "schedule.time";
    private static final String TIME_BOOT_TIME = "boot_time";
    private static final String TIME_TIMEZONE_OFFSET = "timezone_offset";
}
