/*
 * When this event-bus action runs, run injects the VSMManager through the application's VSM
 * component. It then asks one EvraViaWrapper built on that manager for the ignored, trusted-app
 * and quarantined lists in turn.
 */
package com.zenrivio.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.vsm.actions.base.ActionVSMBase
import com.zenrivio.vsm.dagger.VSMComponentProvider
import com.zenrivio.vsm.fw.scan.EvraViaWrapper
import javax.inject.Inject

/**
 * Cleans up dangling threats in the ignored, trusted app and quarantined threat lists
 */
class ActionVSMCleanUpDanglingThreats(application: Application, event: Event) :
    ActionVSMBase(application, event) {

    @Inject
    lateinit var mVsmManager: VSMManager
    private fun cleanUpDanglingThreats() {
        McLog.d(TAG, "cleanupDanglingThreats")
        val wrapper = EvraViaWrapper(
            mVsmManager
        )
        // Each getter is called with true and its returned list is discarded, so these calls are
        // made only for their effect. The three lists are fetched one after another on the same
        // wrapper.
        wrapper.getIgnoredThreatList(true)
        wrapper.getTrustedAppThreatList(true)
        wrapper.getQuarantinedThreatList(true)
        McLog.d(TAG, "cleanupDanglingThreats completed")
    }

    override fun run() {
        super.run()
        (application as VSMComponentProvider).getVSMComponent().inject(this)
        McLog.d(TAG, "Cleanup dangling threats Request is received")
        cleanUpDanglingThreats()
    }

    companion object {

        private const val TAG = "ActionVSMCleanUpDanglingThreats"
    }
}
