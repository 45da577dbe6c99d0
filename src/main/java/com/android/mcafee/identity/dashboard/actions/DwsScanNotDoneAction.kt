package com.android.mcafee.identity.dashboard.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event

/**
 * This class is a concrete class and extends BaseDwsAction which will be used to send ACTION with OPERATION value as
 * OPERATION_SCAN_NOT_DONE
 *
 * @param application is a instance of Application
 * @param event is a instance of an event in Event Bus
 * */
class DwsScanNotDoneAction(application: Application, event: Event) :
    BaseDwsAction(application, event)
{
    /**
     * This value is what receivers of the DWS broadcast compare against to tell this operation
     * apart.
     */
    companion object {
        const val OPERATION_SCAN_NOT_DONE: String = "scan_not_done"
    }

    /**
     * Always sends the same operation, with no extras beyond the base ones.
     */
    override fun getOperation(): String {
        return OPERATION_SCAN_NOT_DONE
    }

}
