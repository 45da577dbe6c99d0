package com.android.mcafee.fw.eventbus.debug

import com.android.mcafee.fw.eventbus.debug.impl.LoggerDebugImpl

/**
 * Logging entry point of the event bus: every call goes to the IDebug set with setLogger.
 */
object Debug {
    @Volatile
    private var logger: IDebug = LoggerDebugImpl()

    fun setLogger(logger: IDebug) {
        this.logger = logger
    }

    fun enable(enable: Boolean) {
        logger.enable(enable)
    }

    fun d(tag: String, msg: String) {
        logger.d(tag, msg)
    }

    fun i(tag: String, msg: String) {
        logger.i(tag, msg)
    }

    fun w(tag: String, msg: String) {
        logger.w(tag, msg)
    }

    fun e(tag: String, msg: String) {
        logger.e(tag, msg)
    }
}
