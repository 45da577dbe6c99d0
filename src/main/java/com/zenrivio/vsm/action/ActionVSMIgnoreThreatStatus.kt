/*
 * Names the STATUS_IGNORE_THREAT action on top of the shared threat-status base class and defines
 * no request keys of its own.
 */
package com.zenrivio.vsm.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.vsm.action.base.BaseActionVSMManageThreatStatus

/**
 * Action to ignore threat status.
 */
class ActionVSMIgnoreThreatStatus : BaseActionVSMManageThreatStatus {
    companion object {
        const val ACTION_NAME = "STATUS_IGNORE_THREAT"
    }

    constructor(application: Application, event: Event) : super(application, event)

    override fun getActionName(): String {
        return ACTION_NAME
    }
}
