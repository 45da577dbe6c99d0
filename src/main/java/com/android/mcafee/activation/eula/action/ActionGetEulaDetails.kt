/*
 * Reads the privacy and licence links from the injected EULA repository and posts them together in
 * one Bundle to the live data carried by the event, so an observer receives both links at once.
 */
package com.android.mcafee.activation.eula.action

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.eula.EulaRepository
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData

import javax.inject.Inject

@Deprecated("Not used after pre-Einstein onboarding flow")
class ActionGetEulaDetails(application: Application, eventWithLiveData: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var eulaRepository: EulaRepository

    override fun run() {
        super.run()
        // The application must implement ActivationComponentProvider or this cast throws;
        // injection fills eulaRepository, so it has to happen before the reads below.
        val activationComponent = (application as ActivationComponentProvider).activationComponent
        activationComponent.inject(this)

        val bundle = Bundle()
        bundle.putString("Privacy_URL", eulaRepository.privacyURL)
        bundle.putString("Licence_URL", eulaRepository.licenceURL)


        (liveData as MutableLiveData<Bundle>).postValue(bundle)
    }
}
