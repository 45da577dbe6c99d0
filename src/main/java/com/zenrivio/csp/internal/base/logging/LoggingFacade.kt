package com.zenrivio.csp.internal.base.logging

/**
 * Entry point for an SDK's logging: forwards to the installed [Logger] (set by the SDK's LogUtils
 * when logging is enabled) and does nothing while none is installed.
 */
open class LoggingFacade {
    @Volatile
    var logger: Logger? = null

    fun v(tag: String, msg: String) {
        logger?.v(tag, msg)
    }

    fun v(tag: String, msg: String, tr: Throwable?) {
        logger?.v(tag, msg, tr)
    }

    fun d(tag: String, msg: String) {
        logger?.d(tag, msg)
    }

    fun d(tag: String, msg: String, tr: Throwable?) {
        logger?.d(tag, msg, tr)
    }

    fun i(tag: String, msg: String) {
        logger?.i(tag, msg)
    }

    fun i(tag: String, msg: String, tr: Throwable?) {
        logger?.i(tag, msg, tr)
    }

    fun w(tag: String, msg: String) {
        logger?.w(tag, msg)
    }

    fun w(tag: String, msg: String, tr: Throwable?) {
        logger?.w(tag, msg, tr)
    }

    fun e(tag: String, msg: String) {
        logger?.e(tag, msg)
    }

    fun e(tag: String, msg: String, tr: Throwable?) {
        logger?.e(tag, msg, tr)
    }

    fun isLoggable(tag: String, level: Int): Boolean {
        return logger?.isLoggable(tag, level) ?: false
    }
}
