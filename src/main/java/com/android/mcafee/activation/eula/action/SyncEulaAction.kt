/*
 * Triggers an EULA sync through the injected repository every time the action runs.
 */
package com.android.mcafee.activation.eula.action

import android.app.Application

import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.eula.EulaRepository
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

import javax.inject.Inject

/**
 * An action class that syncs the EULA
 */
@Deprecated("Not used after pre-Einstein onboarding flow")
class SyncEulaAction(aApplication: Application, eventWithLiveData: Event) : AndroidActionASync(aApplication, eventWithLiveData){
    @Inject
    lateinit var eulaRepo: EulaRepository

    override fun run() {
        super.run()

        // The application must implement ActivationComponentProvider, and injection must come
        // first because eulaRepo is only set here.
        val activationComponent = (application as ActivationComponentProvider).activationComponent
        activationComponent.inject(this)

        eulaRepo.syncEula()
    }
}
