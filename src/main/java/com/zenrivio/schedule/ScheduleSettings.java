/*
 * Reads and writes two scheduling values, a boot time and a timezone offset, in the settings
 * storage named by SCHEDULE_SETTINGS. Each static method builds its own StorageManagerDelegate and
 * casts the storage it returns to SettingsStorage, so the getters and saveSettings share state
 * only through that storage.
 */
package com.zenrivio.schedule;

import android.content.Context;

import com.zenrivio.android.storage.SettingsStorage;
import com.zenrivio.android.storage.StorageManagerDelegate;

final class ScheduleSettings {

    private static final String SCHEDULE_SETTINGS = "schedule.settings";

    private static final String BOOT_TIME_KEY = "boot_time";

    private static final String TIMEZONE_OFFSET_KEY = "timezone_offset";

    public static final long getBootTime(Context context) {
        StorageManagerDelegate sm = new StorageManagerDelegate(context);
        SettingsStorage storage = (SettingsStorage) sm.getStorage(SCHEDULE_SETTINGS);

        // 0L is passed as the fallback value, so this returns 0 when no boot time has been saved;
        // getTimezoneOffset does the same with 0.
        return storage.getLong(BOOT_TIME_KEY, 0L);
    }

    public static final int getTimezoneOffset(Context context) {
        StorageManagerDelegate sm = new StorageManagerDelegate(context);
        SettingsStorage storage = (SettingsStorage) sm.getStorage(SCHEDULE_SETTINGS);

        return storage.getInt(TIMEZONE_OFFSET_KEY, 0);
    }

    public static final void saveSettings(Context context, long bootTime, int timezoneOffset) {
        StorageManagerDelegate sm = new StorageManagerDelegate(context);
        SettingsStorage storage = (SettingsStorage) sm.getStorage(SCHEDULE_SETTINGS);
        // Both values are staged in one transaction, and commit() finishes that transaction for
        // the pair.
        SettingsStorage.Transaction transaction = storage.transaction();
        transaction.putLong(BOOT_TIME_KEY, bootTime);
        transaction.putInt(TIMEZONE_OFFSET_KEY, timezoneOffset);
        transaction.commit();
    }
}
