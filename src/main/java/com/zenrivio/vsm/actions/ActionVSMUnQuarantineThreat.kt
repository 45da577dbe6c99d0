/*
 * Restores a quarantined app named by the event's threat_url and reports the result as an
 * EventVSMUnQuarantineThreatStatus. unQuarantineThreat checks that quarantine is available and
 * that the URL parses to an app-type pair. Only then does it call restoreApplication with the
 * pair's second part. Once a URL is present, every path publishes exactly one status event.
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
import com.zenrivio.vsm.events.EventVSMUnQuarantineThreatStatus
import com.zenrivio.vsm.fw.scan.util.Utils
import javax.inject.Inject

class ActionVSMUnQuarantineThreat(application: Application,
                                  event: Event)
    : ActionVSMBase(application, event) {
    @Inject
    lateinit var mVsmManager: VSMManager

    companion object {
        private const val TAG = "ActionVSMUnQuarantineThreat"
        const val REQ_THREAT_URL = "threat_url"
    }

    override fun run() {
        super.run()
        (application as VSMComponentProvider).getVSMComponent().inject(this)
        McLog.d(TAG, "UnQuarantine threats Request is received")
        // A missing threat_url ends the action here without any status event.
        unQuarantineThreat(getStringRequest(REQ_THREAT_URL) ?: return)
    }

    private fun unQuarantineThreat(threatUrl: String) {
        McLog.d(TAG, "UnQuarantine received threatId:$threatUrl")
        if (!mVsmManager.quarantineManager.isAvailable) {
            McLog.e(TAG, "UnQuarantine QuarantineManager not available:$threatUrl")
            // The failure codes separate the causes: 1 for an unavailable quarantine manager, 2
            // for unparseable or non-app input.
            Command.publish(EventVSMUnQuarantineThreatStatus(false, threatUrl, 1))
            return
        }
        val pair = Utils.getThreatUrlPair(threatUrl)
        // Only app-type threats can be restored; a URL that does not parse, or whose type part is
        // anything else, is rejected.
        if (pair == null || VSMContentType.APP.typeString != pair.first) {
            McLog.e(TAG, "UnQuarantine invalid input:$threatUrl")
            Command.publish(EventVSMUnQuarantineThreatStatus(false, threatUrl, 2))
            return
        }
        McLog.d(TAG, "UnQuarantine threatId:${pair.second}")
        val status = mVsmManager.quarantineManager.restoreApplication(pair.second)
        McLog.d(TAG, "UnQuarantine threatId:${pair.second} status:$status")
        Command.publish(EventVSMUnQuarantineThreatStatus(status, threatUrl))
        // The status is published before the count event, and the count event is published only on
        // success.
        if (status) {
            Utils.publishScanCountEvent()
        }
    }
}
