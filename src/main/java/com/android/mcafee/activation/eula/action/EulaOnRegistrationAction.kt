/*
 * Asks the EULA context service to update the EULA context and logs whether the update succeeded.
 * Injection from the application's activation component must run first, because eulaContextService
 * is only set there.
 */
package com.android.mcafee.activation.eula.action

import android.app.Application

import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.eula.cloudservicecontext.EulaContextService
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

@Deprecated("Not used after pre-Einstein onboarding flow")
class EulaOnRegistrationAction @Inject constructor(application: Application, event: Event) : AndroidActionASync(application, event) {

    @Inject
    lateinit var eulaContextService: EulaContextService

    override fun run() {
        super.run()
        val activationComponent = (application as ActivationComponentProvider).activationComponent
        activationComponent.inject(this)
        // The outcome only reaches the log; nothing is retried or reported back through the event.
        eulaContextService.updateEulatContext(object : EulaContextService.OnEulaContextUpdatedListener {
            override fun onEulaContextUpdated(success: Boolean) {
                if (!success) McLog.d("Eula", "Context eula failed") else McLog.d("Eula", "Context eula success")
            }

        })
    }
}
