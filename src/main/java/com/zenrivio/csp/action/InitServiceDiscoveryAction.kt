/*
 * A deprecated asynchronous action that asks CSPSDManager to sync service URLs. It first injects
 * the manager through the application's CSP component.
 */
package com.zenrivio.csp.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.csp.dagger.CSPComponentProvider
import com.zenrivio.csp.services.CSPSDManager

import javax.inject.Inject

@Deprecated("Not used after pre-Einstein onboarding flow")
class InitServiceDiscoveryAction(application: Application, event: Event) : AndroidActionASync(application, event) {

    val TAG: String = "GetCSPTokensAction"

    @Inject
    lateinit var cspManager: CSPSDManager

    override fun run() {
        super.run()
        (application as CSPComponentProvider).getCSPComponent().inject(this)
        cspManager.syncServiceURLs()
    }
}
