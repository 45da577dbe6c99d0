/*
 * Action for the DAT_UPDATE_PROGRESS event, built on the VSM scan base class. Its handler does
 * nothing with the event.
 */
package com.zenrivio.vsm.ui.actions

import android.app.Application
import android.content.Intent

import com.android.mcafee.eventsbus.Event
import com.zenrivio.vsm.ui.actions.base.BaseActionVSMScanAbstraction

class ActionVSMDATUpdateOnProgress(application: Application, event: Event)
    : BaseActionVSMScanAbstraction(application, event) {
    companion object {
        const val ACTION_NAME = "DAT_UPDATE_PROGRESS"

        const val PROGRESS = "progress"

    }

    override fun getActionName(): String {
        return ACTION_NAME
    }

    /**
     * The event and intent are ignored, and the method returns false on every call.
     */
    override fun onHandleEvent(event: Event, intent: Intent): Boolean {
        return false
    }
}
