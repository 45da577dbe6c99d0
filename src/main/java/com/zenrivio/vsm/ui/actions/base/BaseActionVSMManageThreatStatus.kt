/*
 * Base for actions that report the result of a threat-status operation.
 */
package com.zenrivio.vsm.ui.actions.base

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.events.EventResult
import com.zenrivio.android.debug.McLog

abstract class BaseActionVSMManageThreatStatus(application: Application, event: Event): BaseActionVSMScanAbstraction(application, event) {
    companion object {
        const val REQ_THREAT_URL = "threat_url"
        //RESPONSES
        const val RESP_IS_SUCCESS = "isSuccess"
    }

    /**
     * Only an EventResult whose isSuccess is true counts as success. Any other Event type is
     * reported as a failure.
     */
    protected fun isOperationSuccess(aEvent: Event): Boolean {
        return ((aEvent is EventResult) && aEvent.isSuccess)
    }

    override fun onHandleEvent(event: Event, intent: Intent): Boolean {
        val isSuccess: Boolean = isOperationSuccess(event)
        val dataSize = event.data.size
        McLog.d("BaseActionVSMManageThreatStatus", "${getActionName()}: Received status:$isSuccess. data:$dataSize")
        intent.putExtra(RESP_IS_SUCCESS, isSuccess)
        // Returning false makes the parent run still copy the event's data into the same intent
        // after isSuccess.
        return false
    }
}
