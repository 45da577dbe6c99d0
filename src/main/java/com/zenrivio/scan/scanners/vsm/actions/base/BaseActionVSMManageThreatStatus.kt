package com.zenrivio.scan.scanners.vsm.actions.base

import android.app.Application
import com.android.mcafee.eventsbus.Event

/**
 * Base for actions that change the status of a threat entry
 */
abstract class BaseActionVSMManageThreatStatus(application: Application, event: Event)
    : BaseActionVSMScanAbstraction(application, event) {
    companion object {
        /**
         * Key under which the threat URL travels in the event data; it holds the same string as
         * the threat URL keys on the delete and trust events.
         */
        internal const val REQ_THREAT_URL = "threat_url"

        internal const val RESP_IS_SUCCESS = "isSuccess"
    }
}
