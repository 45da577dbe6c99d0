package com.zenrivio.encryption.logging

/**
 * Entry point for logging: forwards to the installed [Logger] (set by LogUtils when logging is
 * enabled) and does nothing while none is installed.
 */
object Logging {
    @JvmStatic
    @Volatile
    var logger: Logger? = null

    @JvmStatic
    fun v(tag: String, msg: String) {
        logger?.v(tag, msg)
    }

    @JvmStatic
    fun v(tag: String, msg: String, tr: Throwable?) {
        logger?.v(tag, msg, tr)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        logger?.d(tag, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String, tr: Throwable?) {
        logger?.d(tag, msg, tr)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        logger?.i(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String, tr: Throwable?) {
        logger?.i(tag, msg, tr)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        logger?.w(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String, tr: Throwable?) {
        logger?.w(tag, msg, tr)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        logger?.e(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String, tr: Throwable?) {
        logger?.e(tag, msg, tr)
    }

    @JvmStatic
    fun isLoggable(tag: String, level: Int): Boolean {
        return logger?.isLoggable(tag, level) ?: false
    }
}
