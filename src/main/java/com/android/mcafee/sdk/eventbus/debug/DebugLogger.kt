package com.android.mcafee.sdk.eventbus.debug

import com.android.mcafee.fw.eventbus.debug.IDebug
import com.zenrivio.android.debug.McLog

/**
 * Event bus logger that writes to the app log (McLog), when enabled or for the tags switched on.
 */
class DebugLogger : IDebug {
    private var enabled = false
    private val logTags: MutableSet<String> = mutableSetOf()

    override fun enable(enable: Boolean) {
        enabled = enable
    }

    override fun setLogTag(logTag: String, enable: Boolean) {
        if (enable) logTags.add(logTag) else logTags.remove(logTag)
    }

    override fun isLoggable(tag: String, level: IDebug.LEVEL): Boolean {
        return enabled || logTags.contains(tag)
    }

    override fun d(tag: String, msg: String) {
        if (isLoggable(tag, IDebug.LEVEL.DEBUG)) McLog.d(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        if (isLoggable(tag, IDebug.LEVEL.INFO)) McLog.i(tag, msg)
    }

    override fun w(tag: String, msg: String) {
        if (isLoggable(tag, IDebug.LEVEL.WARN)) McLog.w(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        if (isLoggable(tag, IDebug.LEVEL.ERROR)) McLog.e(tag, msg)
    }
}
