/*
 * Quarantines one application named by the "threat_url" request and reports the outcome as an
 * EventVSMQuarantineThreatStatus. Failures carry an extra code: 1 when the quarantine manager is
 * unavailable, 2 when the input does not resolve to an app. A successful quarantine also
 * republishes the scan count. If the request has no threat_url string, run returns without
 * publishing any status.
 */
package com.zenrivio.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.scan.VSMContentType
import com.zenrivio.vsm.actions.base.ActionVSMBase
import com.zenrivio.vsm.dagger.VSMComponentProvider
import com.zenrivio.vsm.events.EventVSMQuarantineThreatStatus
import com.zenrivio.vsm.fw.scan.util.Utils
import javax.inject.Inject

/**
 * Quarantines the application given by the "threat_url" request and publishes the result.
 */

class ActionVSMQuarantineThreat(application: Application, event: Event): ActionVSMBase(application, event) {

    @Inject
    lateinit var mVsmManager: VSMManager

    companion object {
        const val REQ_THREAT_URL = "threat_url"
    }

    private fun quarantineThreat(threatUrl: String){
        McLog.d("ActionVSMQuarantineThreat", "QuarantineThreat received threatId:$threatUrl")
        // Availability is checked before parsing, so an unavailable manager reports code 1 even
        // for malformed input.
        if(!mVsmManager.getQuarantineManager().isAvailable()) {
            McLog.e("ActionVSMQuarantineThreat", "QuarantineThreat QuarantineManager not available:$threatUrl")
            Command.publish(EventVSMQuarantineThreatStatus(false, threatUrl, 1))
            return
        }
        // A null pair falls through to the invalid-input report below. The first part is compared
        // with the app content type string, and the second is used as the application id.
        val threatUrlPair = Utils.getThreatUrlPair(threatUrl)
        if(null != threatUrlPair){
            if(VSMContentType.APP.typeString == threatUrlPair.first){
                McLog.d("ActionVSMQuarantineThreat", "QuarantineThreat threatId:${threatUrlPair.second}")
                val status = mVsmManager.getQuarantineManager().quarantineApplication(threatUrlPair.second)
                McLog.d("ActionVSMQuarantineThreat", "QuarantineThreat threatId:${threatUrlPair.second} status:$status")
                // The event echoes the full threatUrl, not the extracted id.
                Command.publish(EventVSMQuarantineThreatStatus(status, threatUrl))
                if(status)
                    // The scan count is refreshed only when quarantine succeeded. A false status
                    // publishes just the failure event.
                    Utils.publishScanCountEvent()
                return
            }
        }
        // Reached when parsing returned null or the type is not APP. Both cases share code 2.
        McLog.e("ActionVSMQuarantineThreat", "QuarantineThreat invalid input:$threatUrl")
        Command.publish(EventVSMQuarantineThreatStatus(false, threatUrl, 2))
    }

    override fun run() {
        super.run()
        (application as VSMComponentProvider)
                .getVSMComponent()
                .inject(this)

        McLog.d("ActionVSMQuarantineThreat", "Quarantine threats Request is received")

        // A missing or null request ends the action silently, with no status event.
        val threatUrl = getStringRequest(REQ_THREAT_URL) ?: return
        quarantineThreat(threatUrl)
    }
}
