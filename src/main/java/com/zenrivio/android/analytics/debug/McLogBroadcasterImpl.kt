/*
 * Forwards log calls from the solnovik logging interface to McLog, choosing the McLog method from
 * the level.
 */
package com.zenrivio.android.analytics.debug

import com.zenrivio.android.debug.McLog
import com.zenrivio.solnovik.Logging.LoggingLevel
import com.zenrivio.solnovik.Logging.McLogBroadcaster

class McLogBroadcasterImpl : McLogBroadcaster {
    override fun getLog(loggingType: LoggingLevel, tag: String, message: String) {
        // Any level not matched by these five branches reaches else and is dropped without
        // logging.
        when (loggingType) {
            LoggingLevel.VERBOSE -> McLog.v(tag, message)
            LoggingLevel.DEBUG   -> McLog.d(tag, message)
            LoggingLevel.INFO    -> McLog.i(tag, message)
            LoggingLevel.WARNING -> McLog.w(tag, message)
            LoggingLevel.ERROR   -> McLog.e(tag, message)
            else -> {}
        }
    }
}
