/*
 * Names the real-time scan "clean" action for BaseActionVSMScanAbstraction and defines event data
 * key constants. Event handling does nothing beyond returning false.
 */
package com.zenrivio.vsm.ui.actions

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.zenrivio.vsm.ui.actions.base.BaseActionVSMScanAbstraction

class ActionVSMRTSScanOnClean(application: Application, event: Event) :
    BaseActionVSMScanAbstraction(application, event) {
    companion object {
        const val ACTION_NAME = "RTS_ON_CLEAN"
        const val KEY_CONTENT_TYPE = "content_type"
        const val KEY_SCANNED_OBJECT = "scanned_object"
        const val KEY_DISPLAY_NAME = "display_name"
    }

    override fun getActionName(): String {
        return ACTION_NAME
    }

    /**
     * Neither the event nor the intent is read; the result is always false.
     */
    override fun onHandleEvent(event: Event, intent: Intent): Boolean {
        return false
    }
}
