/*
 * Declares the event-bus logging contract: a global switch, per-tag enabling, a loggability check
 * by tag and level, and four leveled log methods.
 */
package com.android.mcafee.fw.eventbus.debug

interface IDebug {
    fun enable(enable: Boolean)
    fun setLogTag(logTag: String, enable: Boolean)
    fun isLoggable(tag: String, level: LEVEL): Boolean
    fun d(tag: String, msg: String)
    fun i(tag: String, msg: String)
    fun w(tag: String, msg: String)
    fun e(tag: String, msg: String)

    enum class LEVEL {
        DEBUG,
        INFO,
        WARN,
        ERROR
    }
}
