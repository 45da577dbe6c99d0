package com.zenrivio.vsm.fw.debug

import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.debug.VSMDebugger

/**
 * Tracer handed to the scan engine by VSMDebugHandler.startMcsTracer: the engine's trace lines go
 * to the app's log (McLog) under the engine's tag and level.
 */
class VSMDebugTracerImpl : VSMDebugger.VSMMcsTracer {

    override fun isLoggable(tag: String, level: Int): Boolean = McLog.isLoggable(tag, level)

    override fun i(tag: String, msg: String) {
        McLog.i(tag, msg)
    }

    override fun v(tag: String, msg: String) {
        McLog.v(tag, msg)
    }

    override fun d(tag: String, msg: String) {
        McLog.d(tag, msg)
    }

    override fun w(tag: String, msg: String) {
        McLog.w(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        McLog.e(tag, msg)
    }
}
