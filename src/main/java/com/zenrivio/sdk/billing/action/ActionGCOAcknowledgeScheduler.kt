/*
 * Handles a scheduled task being triggered. It accepts only tasks whose notification key is
 * "gco_acknowledgement" in any letter case. For those it publishes an AcknowledgeGCOPurchaseEvent
 * with the type "subs".
 */
package com.zenrivio.sdk.billing.action

import android.app.Application
import com.android.mcafee.common.action.base.ActionOnScheduledTaskTriggeredBase
import com.android.mcafee.common.event.AcknowledgeGCOPurchaseEvent
import com.android.mcafee.eventsbus.Event

class ActionGCOAcknowledgeScheduler(application: Application, busEvent: Event) :
    ActionOnScheduledTaskTriggeredBase(application, busEvent) {

    companion object {
        private const val TAG = "ActionGCOAcknowledgeSch"
    }

    override fun getTag(): String = TAG

    /**
     * The match ignores case, so "GCO_Acknowledgement" is accepted as well.
     */
    override fun isNotificationKeyMatched(notificationKey: String): Boolean = notificationKey.equals("gco_acknowledgement", true)

    override fun onExecuteScheduledTask(aTask: ScheduledTask) {
        AcknowledgeGCOPurchaseEvent("subs").publish()
    }

}
