/*
 * Handles the DAT update completed event by passing the event to a new VSMUpdateHandler and then
 * asking the PendingScanManager instance to start pending scans in ON_DAT_COMPLETED mode. The
 * companion object holds the action name and a set of key strings.
 */
package com.zenrivio.vsm.ui.actions

import android.app.Application
import android.content.Intent

import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.ui.actions.base.BaseActionVSMScanAbstraction
import com.zenrivio.vsm.ui.scan.PendingScanManager
import com.zenrivio.vsm.ui.update.VSMUpdateHandler

class ActionVSMDATUpdateCompleted(application: Application, event: Event)
    : BaseActionVSMScanAbstraction(application, event) {

    companion object {
        private const val TAG = "ActionVSMDATUpdateCompleted"

        const val ACTION_NAME = "DAT_UPDATE_COMPLETED"

        /**
         * These key strings are declared here but not read anywhere in this class.
         */
        const val RESULT = "result"
        const val PROGRESS = "progress"
        const val STATUS = "status"
        const val VSM_DAT_VERSION = "dat_version"
        const val VSM_ENGINE_VERSION = "engine_version"
        const val VSM_UNIFIED_VERSION = "unified_version"
        const val IS_UPDATED = "is_updated"
    }

    override fun getActionName(): String {
        return ACTION_NAME
    }

    /**
     * Pending scans are started only after the update handler has received the event. The method
     * returns false on every call.
     */
    override fun onHandleEvent(event: Event, intent: Intent): Boolean {
        McLog.d(TAG, "Notifying Pending scan manager on DAT update completion")
        VSMUpdateHandler().updateCompletedEventReceived(application, event)
        PendingScanManager.instance.startPendingScan(application, PendingScanManager.MODE.ON_DAT_COMPLETED)
        return false
    }
}
