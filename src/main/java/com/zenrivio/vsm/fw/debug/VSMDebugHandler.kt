/*
 * Forwards start and stop requests for the engine logger and tracer to the VSMDebugger of a
 * VSMManager. A debugger is found only when the manager also implements VSMDebugManager; otherwise
 * each call logs and returns without effect. Each tracer start hands the engine a fresh
 * VSMDebugTracerImpl.
 */
package com.zenrivio.vsm.fw.debug

import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.debug.VSMDebugManager
import com.zenrivio.sdk.vsm.debug.VSMDebugger

class VSMDebugHandler (mVsmManager: VSMManager) {

    companion object {
        private const val TAG = "VSMDebugHandler"
    }

    private val vsmManager = mVsmManager

    /**
     * Looked up again on every call rather than cached, so each request on a manager without debug
     * support logs the miss.
     */
    private fun findDebugger() :VSMDebugger? {
        if (vsmManager is VSMDebugManager) {
            return vsmManager.vsmDebugger
        } else {
            McLog.d(TAG, "getVSMDebugManager VSMDebugger is null")
        }
        return null
    }

    fun startMcsLogger() {
        McLog.d(TAG, "startMcsLogger called")
        val dbg = findDebugger()
        if (dbg == null) {
            return
        }
        dbg.startMcsEngineLogger()
    }

    fun startMcsTracer() {
        McLog.d(TAG, "startMcsTracer called")
        val dbg = findDebugger()
        if (dbg == null) {
            return
        }
        // A new tracer instance is created on each start, and stopMcsTracer passes none back.
        dbg.startMcsEngineTracer(VSMDebugTracerImpl())
    }

    fun stopMcsLogger() {
        McLog.d(TAG, "stopMcsLogger called")
        val dbg = findDebugger()
        if (dbg == null) {
            return
        }
        dbg.stopMcsEngineLogger()
    }

    fun stopMcsTracer() {
        McLog.d(TAG, "stopMcsTracer called")
        val dbg = findDebugger()
        if (dbg == null) {
            return
        }
        dbg.stopMcsEngineTracer()
    }


}
