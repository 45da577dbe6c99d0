/*
 * Turns VSM on or off from the "enable_vsm" request and starts or stops the MCS logger and tracer
 * to match. It then switches scan monitoring through VSMHandler and publishes an
 * auto-configuration event and a scan-state event. run must inject the lateinit fields before
 * handleEnableRequest reads them.
 */
package com.zenrivio.vsm.actions

import android.app.Application
import com.android.mcafee.common.event.EventUpdateVSMAutoConfiguration
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.vsm.actions.base.ActionVSMBase
import com.zenrivio.vsm.dagger.VSMComponentProvider
import com.zenrivio.vsm.events.EventVSMScanState
import com.zenrivio.vsm.fw.debug.VSMDebugHandler
import com.zenrivio.vsm.fw.debug.separate.VsmSeparateDetectionLog
import com.zenrivio.vsm.fw.scan.VSMHandler
import com.zenrivio.vsm.storage.ModuleStateManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

/**
 * Enables or disables VSM according to the "enable_vsm" request.
 */

@ExperimentalCoroutinesApi
class ActionVSMManagement(application: Application, event: Event): ActionVSMBase(application, event) {

    @Inject
    lateinit var mModuleStateMgr: ModuleStateManager

    @Inject
    lateinit var mVsmManager: VSMManager

    @Inject
    lateinit var mVsmSeparateDetectionLog: VsmSeparateDetectionLog

    companion object {
        const val REQ_ENABLE_VSM = "enable_vsm"
    }

    /**
     * Called after the manager has been enabled or disabled. The auto-configuration event is
     * published in both branches.
     */
    private fun applyVsmMonitoring(enabled: Boolean) {
        val handler = VSMHandler.getInstance(application)
        if (enabled) {
            handler.monitor(mVsmManager, mModuleStateMgr)
        } else {
            handler.unMonitor(mVsmManager)
        }
        Command.publish(EventUpdateVSMAutoConfiguration())
    }

    private fun handleEnableRequest()
    {
        // A missing or null request value falls back to false, so an event without the key
        // disables VSM.
        val enable = getBooleanRequest(REQ_ENABLE_VSM, false) ?: false

        McLog.d("ActionVSMManagement", "VSM management action enable VSM:$enable")
        // A new debug handler wraps the injected manager for each request and is shared by the
        // coroutine in either branch.
        val debugHandler = VSMDebugHandler(mVsmManager)
        if (enable){
            mVsmManager.enable()
            // The logger and tracer start on an IO coroutine that is not awaited. They can finish
            // after the monitoring change and the events below.
            CoroutineScope(Dispatchers.IO).launch {
                debugHandler.startMcsLogger()
                debugHandler.startMcsTracer()
            }
        } else{
            mVsmManager.disable()
            CoroutineScope(Dispatchers.IO).launch {
                debugHandler.stopMcsLogger()
                debugHandler.stopMcsTracer()
                // Disabling also turns off the separate detection log, but enabling does not turn
                // it back on.
                mVsmSeparateDetectionLog.disable()
            }
        }
        applyVsmMonitoring(enable)
        // The scan-state event carries the manager and the last scan time held by the module state
        // manager.
        Command.publish(EventVSMScanState(mVsmManager, mModuleStateMgr.getLastScanTime()))
    }

    override fun run() {
        super.run()
        (application as VSMComponentProvider)
                .getVSMComponent()
                .inject(this)

        McLog.d("ActionVSMManagement", "VSM management action is received")
        handleEnableRequest()
    }
}
