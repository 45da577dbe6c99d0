/*
 * Writes event-bus logs to Android's Log, gated by a global switch or a per-tag allowlist. Every
 * tag is given the "eventbus." prefix before it is stored, checked or logged, so callers always
 * pass the bare tag.
 */
package com.android.mcafee.fw.eventbus.debug.impl

import android.util.Log
import com.android.mcafee.fw.eventbus.debug.IDebug

class LoggerDebugImpl: IDebug {

    /**
     * When true, every tag is loggable whether or not it is in logTags.
     */
    private var enabled = false
    /**
     * Holds prefixed tags; setLogTag keeps at most one copy of each.
     */
    private val logTags: MutableList<String> = mutableListOf()

    /*
    * Use this to add any prefix or postfix
    */
    private fun formatMessage(msg: String): String {
        return msg
    }

    /**
     * For example, "Bus" becomes "eventbus.Bus", the form that both logTags and Log receive.
     */
    private fun buildTag(tag: String): String {
        return "eventbus.$tag"
    }

    override fun d(tag: String, msg: String) {
        if (isLoggable(tag, IDebug.LEVEL.DEBUG)) {
            Log.d(buildTag(tag), formatMessage(msg))
        }
    }

    override fun e(tag: String, msg: String) {
        val tagLevel = buildTag(tag)
        if (isLoggable(tag, IDebug.LEVEL.ERROR)) {
            Log.e(tagLevel, formatMessage(msg))
        }
    }

    override fun enable(enable: Boolean) {
        enabled = enable
    }

    override fun i(tag: String, msg: String) {
        val tagLevel = buildTag(tag)
        if (isLoggable(tag, IDebug.LEVEL.INFO)) {
            Log.i(tagLevel, formatMessage(msg))
        }
    }

    /**
     * True when the global switch is on or the prefixed tag was registered through setLogTag.
     */
    override fun isLoggable(tag: String, level: IDebug.LEVEL): Boolean {
        return enabled || logTags.contains(buildTag(tag))
    }

    override fun setLogTag(logTag: String, enable: Boolean) {
        val tagLevel = buildTag(logTag)
        if (enable) {
            if (!logTags.contains(tagLevel)) {
                logTags.add(tagLevel)
            }
        } else {
            logTags.remove(tagLevel)
        }
    }

    override fun w(tag: String, msg: String) {
        val tagLevel = buildTag(tag)
        if (isLoggable(tag, IDebug.LEVEL.WARN)) {
            Log.w(tagLevel, formatMessage(msg))
        }
    }

    companion object
}
