/*
 * Persists the debug logging settings in an encrypted preferences store named "pps.logging". Each
 * property maps to a short key and returns its default when unset: false for the flag, -1 for
 * duration and level, 5 for file count, and empty strings otherwise. Each setter writes through
 * its own transaction.
 */
package com.android.mcafee.debug.monitor.logger

import android.content.Context

import com.zenrivio.android.storage.EncryptedPreferencesSettings

class LoggingConfiguration(context: Context) : EncryptedPreferencesSettings(context, "pps.logging", null) {

    var isDebugLoggingEnabled: Boolean
        get() = getBoolean("e", false)
        set(b) = transaction().putBoolean("e", b).apply()

    var loggingDurationInSeconds: Long
        get() = getLong("d", -1L)
        set(l) = transaction().putLong("d", l).apply()

    var logLevel: Int
        get() = getInt("l", -1)
        set(level) = transaction().putInt("l", level).apply()


    /**
     * DebugMonitoringManager treats a blank value as meaning that no zip is recorded.
     */
    var zipFileName: String
        get() = getString("n", "")
        set(name) = transaction().putString("n", name).apply()

    var logFileCount: Int
        get() = getInt("count", 5)
        set(count) = transaction().putInt("count", count).apply()

    var logTags: String
        get() = getString("ltags", "")
        set(tags) = transaction().putString("ltags", tags).apply()


}
