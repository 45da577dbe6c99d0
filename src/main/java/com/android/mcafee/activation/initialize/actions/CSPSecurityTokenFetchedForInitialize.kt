/*
 * Passes a fetched CSP security token on to the InitializeManager, but only when the token was
 * requested for the initialize call. It injects the manager first, then checks the event's "id"
 * against the id that GetCSPTokenForInitializeApi sets, and forwards the event's "data" map.
 */
package com.android.mcafee.activation.initialize.actions

import android.app.Application
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.initialize.InitializeManager
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class CSPSecurityTokenFetchedForInitialize (application: Application, event: Event):
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mInitializeManager: InitializeManager

    override fun run() {
        super.run()

        val activationComponent = (application as ActivationComponentProvider)
            .activationComponent

        activationComponent.inject(this)

        // Throws if the event is null; a missing id becomes the text "null" and is ignored.
        val id = event!!.data["id"]

        val cspClient = "CSPSecurityTokenForOBInitialize"
        if (id.toString() != cspClient) {
            return
        }
        McLog.d("CSPTokenForInitialize", "Received CSP security token for initializeAPI")

        // The type arguments are not checked here; a missing or non-map entry throws at runtime.
        val tokenData =
            event!!.data["data"] as Map<String, String>

        mInitializeManager.onCSPSecurityTokenReceived(tokenData)
    }

    companion object
}
