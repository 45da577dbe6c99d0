/*
 * Configures ActionVSMBaseTrustAppThreat for untrust requests by supplying the injected VSMManager
 * and returning false from isTrustAppRequest.
 */
package com.zenrivio.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.vsm.dagger.VSMComponentProvider
import javax.inject.Inject

class ActionVSMUnTrustAppThreat(application: Application,
                                event: Event)
    : ActionVSMBaseTrustAppThreat(application, event) {

    @Inject
    lateinit var mVsmManager: VSMManager

    companion object {
        const val REQ_THREAT_URL = "threat_url"
    }

    override fun getVSMManager(): VSMManager {
        return mVsmManager
    }

    override fun isTrustAppRequest() : Boolean {
        return false
    }

    /**
     * Injection runs before super.run() so that mVsmManager is set before any base-class call to
     * getVSMManager; reading an unset lateinit property throws.
     */
    override fun run() {
        (application as VSMComponentProvider).getVSMComponent().inject(this)
        super.run()
    }
}
