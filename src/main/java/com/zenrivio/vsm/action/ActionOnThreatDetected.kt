/*
 * Names the THREAT_DETECTED scan action and defines keys for the threat payload, the notification
 * event name and the flag that marks a real-time scan source. Its handler returns false without
 * reading the event or intent.
 */
package com.zenrivio.vsm.action

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.zenrivio.vsm.action.base.BaseActionVSMScanAbstraction

class ActionOnThreatDetected : BaseActionVSMScanAbstraction {

    companion object {
        const val ACTION_NAME = "THREAT_DETECTED"

        const val KEY_THREATS = "threats"
        const val KEY_NOTIFICATION_EVENT_NAME = "vsm_rts_threat_detected"
        const val KEY_FROM_RTS_SCAN = "threat_from_rts_scan"
    }

    constructor(application: Application, event: Event) : super(application, event) {}

    override fun onHandleEvent(event: Event, intent: Intent): Boolean {
        return false
    }

    override fun getActionName(): String {
        return ACTION_NAME
    }
}
