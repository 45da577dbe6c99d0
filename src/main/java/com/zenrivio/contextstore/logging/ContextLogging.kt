package com.zenrivio.contextstore.logging

/**
 * Entry point for logging: forwards to the installed [Logger] (set by LogUtils when logging is
 * enabled) and does nothing while none is installed.
 */
object ContextLogging {
    @Volatile
    private var current: Logger? = null

    @JvmStatic
    val logger: Logger?
        get() = current

    @JvmStatic
    fun setLogger(logger: Logger?) {
        current = logger
    }

    @JvmStatic
    fun v(tag: String, msg: String) {
        current?.v(tag, msg)
    }

    @JvmStatic
    fun v(tag: String, msg: String, tr: Throwable?) {
        current?.v(tag, msg, tr)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        current?.d(tag, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String, tr: Throwable?) {
        current?.d(tag, msg, tr)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        current?.i(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String, tr: Throwable?) {
        current?.i(tag, msg, tr)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        current?.w(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String, tr: Throwable?) {
        current?.w(tag, msg, tr)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        current?.e(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String, tr: Throwable?) {
        current?.e(tag, msg, tr)
    }

    @JvmStatic
    fun isLoggable(tag: String, level: Int): Boolean {
        return current?.isLoggable(tag, level) ?: false
    }
}
