/*
 * Names the STATUS_DELETE_THREAT action on top of the shared threat-status base class. It defines
 * request keys for the threat URL list, the status, a single threat URL and the
 * delete-from-ignored flag.
 */
package com.zenrivio.vsm.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.vsm.action.base.BaseActionVSMManageThreatStatus

/**
 * Action to delete threat status.
 */
class ActionVSMDeleteThreatStatus(application: Application, event: Event) :
    BaseActionVSMManageThreatStatus(application, event) {
    companion object {
        const val ACTION_NAME = "STATUS_DELETE_THREAT"
        const val REQ_THREATS_URL_LIST = "threats_url_list"
        const val REQ_STATUS = "status"
        const val REQ_DELETE_FROM_IGNORED = "delete_from_ignored"
        const val REQ_THREAT_URL = "threat_url"
    }

    override fun getActionName(): String {
        return ACTION_NAME
    }

}
