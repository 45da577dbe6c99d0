/*
 * Handles a prefetched-token event. It acts only when the event id is csptoken and a data entry
 * exists. It then stores the tokens, marks the EULA accepted, and asks the tracking service to
 * track the EULA, logging whether tracking succeeded.
 */
package com.android.mcafee.activation.eula.action

import android.app.Application

import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.eula.cloudservicetrack.TrackEulaService
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

@Deprecated("Not used after pre-Einstein onboarding flow")
class OnPrefetchCSPTokens constructor(application: Application, event: Event) : AndroidActionASync(application, event) {

    @Inject
    lateinit var moduleStateManager: ExternalDataProvider

    @Inject
    lateinit var trackEulaService: TrackEulaService

    override fun run() {
        super.run()

        // Returning before injection means non-matching events leave the injected fields unset and
        // do no work.
        if (event.data.get("id") != "csptoken") {
            return
        }

        // A missing data entry also ends the action quietly, before anything is stored.
        val data = event.data.get("data") ?: return
        val activationComponent = (application as ActivationComponentProvider).activationComponent
        activationComponent.inject(this)
        moduleStateManager.setCSPTokens(data as Map<String, String>)
        // Tokens and the accepted flag are both stored before tracking is requested, so they are
        // in place when the tracking call starts.
        moduleStateManager.setEulaAccpeted(true)
        trackEulaService.trackEula(object : TrackEulaService.OnTrackEulaCompleteListener {
            override fun onTrackEulaComplete(success: Boolean) {
                if (!success) McLog.d("Eula", "Track eula failed") else McLog.d("Eula", "Track eula success")
            }

        })
    }
}
