/*
 * Action for the DAT_UPDATE_STARTED event, built on the VSM scan base class. Its handler ignores
 * the event.
 */
package com.zenrivio.vsm.ui.actions

import android.app.Application
import android.content.Intent

import com.android.mcafee.eventsbus.Event
import com.zenrivio.vsm.ui.actions.base.BaseActionVSMScanAbstraction

class ActionVSMDATUpdateStarted(application: Application, event: Event)
    : BaseActionVSMScanAbstraction(application, event) {
    companion object {
        const val ACTION_NAME = "DAT_UPDATE_STARTED"

    }

    override fun getActionName(): String {
        return ACTION_NAME
    }

    /**
     * The method does no work and returns false on every call.
     */
    override fun onHandleEvent(event: Event, intent: Intent): Boolean {
        return false
    }
}
