/*
 * Turns a threat-status event into a broadcast reply by reading the success flag, logging it and
 * storing it under RESP_IS_SUCCESS. Returning false makes the base run() also copy the event data
 * into the same intent before broadcasting it.
 */
package com.zenrivio.vsm.action.base

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.events.EventResult
import com.zenrivio.android.debug.McLog

abstract class BaseActionVSMManageThreatStatus(application: Application, event: Event) : BaseActionVSMScanAbstraction(application, event)
{
    companion object
    {
        const val REQ_THREAT_URL = "threat_url"
        const val RESP_IS_SUCCESS = "isSuccess"
    }

    /**
     * Only an EventResult carries a success flag, so any other event type is reported as a
     * failure.
     */
    protected fun isOperationSuccess(aEvent: Event) = if (aEvent is EventResult) aEvent.isSuccess else false

    override fun onHandleEvent(event: Event, intent: Intent): Boolean
	{
        // Return response to caller
        val status = isOperationSuccess(event)

        McLog.d("BaseActionVSMManageThreatStatus",
                "${getActionName()}: Received status:$status. data size:${event.data.size}")
        intent.putExtra(RESP_IS_SUCCESS, status)
        return false
	}
}
