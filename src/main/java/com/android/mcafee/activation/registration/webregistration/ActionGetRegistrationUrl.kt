/*
 * Serves a request for the web registration page. It injects its dependencies, picks a URL by the
 * "type" value in the event data, and posts that URL with the redirect value in one bundle to the
 * event's live data.
 */
package com.android.mcafee.activation.registration.webregistration

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import javax.inject.Inject

class ActionGetRegistrationUrl(
    application: Application,
    eventWithLiveData:EventWithLiveData): AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var registrationManager: RegistrationManager


    override fun run() {
        super.run()
        (application as ActivationComponentProvider).apply {
            // Injection must run before registrationManager is read below, because the lateinit
            // field stays unset until this call.
            this.activationComponent.inject(this@ActionGetRegistrationUrl)
        }

        val type = event.data.get("type")?:"registration"

        // "login" and "code" pick their own URLs; a missing type and any other value both fall
        // back to the full registration URL.
        val regUrl =when(type){
            "registration" -> registrationManager.getCompleteRegistrationUrl()
            "login" -> registrationManager.getLoginUrl()
            "code" -> registrationManager.getActivationCodeUrl()
            else -> registrationManager.getCompleteRegistrationUrl()
        }

        var redirectUrl = registrationManager.getRequiredScheme()
        val bundle = bundleOf(
            "url" to regUrl,
            "redirect" to redirectUrl
        )
        (liveData as MutableLiveData<Bundle>).postValue(bundle)
    }
}
