/*
 * Answers a state query by reading "is_enabled" from the event data and recording it in the
 * VSMAppStates singleton. It then schedules the periodic scan when enabled, or stops the scheduler
 * when not. When scheduling reports false, it falls back to listing the work named
 * "vsmScheduleScan", the same fallback ActionVSMSchedulePeriodicScan uses.
 */
package com.zenrivio.vsm.ui.actions

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.ui.actions.base.BaseActionVSMScanAbstraction
import com.zenrivio.vsm.ui.dagger.VSMUIComponentProvider
import com.zenrivio.vsm.ui.events.EventVSMScheduleGetList
import com.zenrivio.vsm.ui.events.TaskBy
import com.zenrivio.vsm.ui.scan.oss.SchedulerScanManager
import com.zenrivio.vsm.ui.vsm.VSMAppStates
import javax.inject.Inject

/**
 * This Action handles the VSM state query and starts or stops the OSS scan scheduler accordingly.
 */

class ActionVSMStateResponse(application: Application, event: Event)
    : BaseActionVSMScanAbstraction(application, event) {

    @Inject
    lateinit var mSchedulerScanManager: SchedulerScanManager

    /**
     * These keys name the fields of the state data, but only VSM_IS_ENABLED is read in this class.
     */
    companion object {
        const val ACTION_NAME = "QUERY_STATE"
        const val VSM_IS_UPDATE_IDLE = "is_update_idle"
        const val VSM_IS_SCAN_IDLE  = "is_scan_idle"
        const val VSM_IS_ENABLED = "is_enabled"
        const val VSM_UNIFIED_VERSION  = "unified_version"
        const val VSM_DAT_VERSION = "dat_version"
        const val VSM_ENGINE_VERSION = "engine_version"
        const val VSM_LAST_SCAN_TIME = "last_scan_time"
        const val VSM_RTS_APP_STATUS = "rts_app_enabled"
        const val VSM_RTS_FILE_STATUS = "rts_file_enabled"

    }

    override fun getActionName(): String {
        return ACTION_NAME
    }

    override fun onHandleEvent(event: Event, intent: Intent) : Boolean {
        // The safe cast turns a value of the wrong type into null, so a non-Boolean value is
        // treated the same as a missing one.
        var isEnabled : Boolean? = event.data[VSM_IS_ENABLED] as? Boolean
        //defaults to true when the enabled state is not provided
        if(isEnabled == null) {
            isEnabled = true
        }

        McLog.d(tag, "$ACTION_NAME Scheduling VSM OSS state: $isEnabled")
        // The initialized flag is recorded before the scheduler is changed, so it reflects the
        // state even if scheduling fails.
        VSMAppStates.instance.setVSMInitialized(isEnabled)
        if(isEnabled) {
            if(!mSchedulerScanManager.schedule()) {
                McLog.d(tag, "$ACTION_NAME Getting scheduled work")
                EventVSMScheduleGetList(TaskBy.UNIQUE_NAME, "vsmScheduleScan").publish()
            }
        }
        else {
            // A disabled state stops the scheduler instead of merely skipping the scheduling call.
            mSchedulerScanManager.stopScheduler()
        }

        return false
    }

    /**
     * The lateinit scheduler manager must be injected before the base run can lead to
     * onHandleEvent using it.
     */
    override fun run() {
        (application as VSMUIComponentProvider).getVSMUIComponent().inject(this)
        super.run()
    }
}
