/*
 * Applies up to three independent debug switches from one event: the MCS logger, the MCS tracer
 * and the separate detection log. Each block runs only when one of its keys is present, so a
 * component whose key is absent keeps its current state. All calls run synchronously on the thread
 * that runs the action. The separate detection log is decided by a toggle that can override an
 * explicit start value.
 */
package com.zenrivio.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.vsm.actions.base.ActionVSMBase
import com.zenrivio.vsm.dagger.VSMComponentProvider
import com.zenrivio.vsm.fw.debug.VSMDebugHandler
import com.zenrivio.vsm.fw.debug.separate.VsmSeparateDetectionLog
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Starts or stops the MCS logger, the MCS tracer and the separate detection log
 * according to the received requests.
 */

@ExperimentalCoroutinesApi
class ActionVSMMcsDebugHandler(application: Application, event: Event): ActionVSMBase(application, event) {

    @Inject
    lateinit var mVsmManager: VSMManager

    @Inject
    lateinit var mVsmSeparateDetectionLog: VsmSeparateDetectionLog

    companion object {
        const val REQ_START_LOGGING = "start_logging"
        const val REQ_START_VSM_TRACER = "start_mcs_tracer"
        const val REQ_START_VSM_SEPARATE_DETECTION_LOG = "start_separate_detection_log"
        const val REQ_TOGGLE_VSM_SEPARATE_DETECTION_LOG = "toggle_separate_detection_log"
    }

    private fun handleDebugRequests()
    {
        // A fresh debug handler over the injected manager serves both the logger and tracer
        // blocks.
        val debugHandler = VSMDebugHandler(mVsmManager)
        if(containsRequestKey(REQ_START_LOGGING)){
            // When the key is present but its value reads as null, the value falls back to false,
            // so the logger is stopped.
            val startLog = getBooleanRequest(REQ_START_LOGGING, false) ?: false
            McLog.d("ActionVSMMcsDebugHandler", "VSM MCS Debugger start Logger:$startLog")
            if(startLog) debugHandler.startMcsLogger() else debugHandler.stopMcsLogger()
        }
        if(containsRequestKey(REQ_START_VSM_TRACER)){
            val startLog = getBooleanRequest(REQ_START_VSM_TRACER, false) ?: false
            McLog.d("ActionVSMMcsDebugHandler", "VSM MCS Debugger start Tracer:$startLog")
            if(startLog) debugHandler.startMcsTracer() else debugHandler.stopMcsTracer()
        }
        // Either key alone is enough to enter this block. Both are read inside it.
        if(containsRequestKey(REQ_START_VSM_SEPARATE_DETECTION_LOG)
            || containsRequestKey(REQ_TOGGLE_VSM_SEPARATE_DETECTION_LOG)){
            // Example: toggle true while the log is enabled gives false, so the log is disabled.
            // Toggle false or absent with start true gives true, so the log is enabled. With both
            // absent or false, the log is disabled.
            val startLog = getBooleanRequest(REQ_TOGGLE_VSM_SEPARATE_DETECTION_LOG, false) ?: false
            McLog.d("ActionVSMMcsDebugHandler", "VSM Separate detection log toggle:$startLog")
            // A toggle request flips the current state; otherwise the start request decides
            val toggle = if(startLog){
                // A true toggle ignores the start key entirely.
                !mVsmSeparateDetectionLog.isEnabled
            }
            else{
                getBooleanRequest(REQ_START_VSM_SEPARATE_DETECTION_LOG, false) ?: false
            }
            McLog.d("ActionVSMMcsDebugHandler", "VSM Separate detection log starting:$toggle")
            if(toggle) mVsmSeparateDetectionLog.enable() else mVsmSeparateDetectionLog.disable()
        }
    }
    override fun run() {
        super.run()
        (application as VSMComponentProvider)
                .getVSMComponent()
                .inject(this)

        McLog.d("ActionVSMMcsDebugHandler", "VSM MCS Debugger action is received")
        handleDebugRequests()
    }
}
