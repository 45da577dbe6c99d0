/*
 * Marks one VSM threat as ignored on request. run injects the VSM manager and reads the threat id
 * from the threat_url key; if the id is absent, it returns without publishing anything. Otherwise
 * ignoreThreat asks EvraViaWrapper to ignore the threat. It then publishes an
 * EventVSMIgnoreThreatStatus with the id and result, followed by the scan-count event.
 */
package com.zenrivio.vsm.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.vsm.actions.base.ActionVSMBase
import com.zenrivio.vsm.dagger.VSMComponentProvider
import com.zenrivio.vsm.events.EventVSMIgnoreThreatStatus
import com.zenrivio.vsm.fw.scan.EvraViaWrapper
import com.zenrivio.vsm.fw.scan.util.Utils

import javax.inject.Inject

class ActionVSMIgnoreThreat(application: Application, event: Event) :
    ActionVSMBase(application, event) {

    companion object {
        const val REQ_THREAT_URL: String = "threat_url"
    }

    @Inject
    lateinit var mVsmManager: VSMManager

    private fun ignoreThreat(threatId: String) {
        McLog.d("ActionVSMIgnoreThreat", "ignoreThreat received threatId:$threatId")
        val wrapper = EvraViaWrapper(mVsmManager)
        val result: Boolean = wrapper.ignoreThreat(threatId)
        EventVSMIgnoreThreatStatus(threatId, result).publish()
        // Published whether or not the ignore succeeded.
        Utils.publishScanCountEvent()
    }

    override fun run() {
        super.run()
        (application as VSMComponentProvider).getVSMComponent().inject(this)
        McLog.d("ActionVSMIgnoreThreat", "Ignore threats Request is received")
        // A null id ends the action with no status event.
        val threatId = getStringRequest(REQ_THREAT_URL) ?: return
        ignoreThreat(threatId)
    }
}
