/*
 * Checks the response string handed back from the web registration page. It injects the
 * registration manager, passes the event's "url" value to it for parsing, and posts the outcome
 * fields under "result", "code", "act" and "message" to the event's live data.
 */
package com.android.mcafee.activation.registration.webregistration

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ActionValidateRegistrationResponse(
    aApplication: Application,
    eventWithLiveData:EventWithLiveData): AndroidActionASyncWithLiveData(aApplication, eventWithLiveData) {

    @Inject
    lateinit var registrationManager: RegistrationManager


    override fun run() {
        super.run()
        (application as ActivationComponentProvider).apply {
            // As in the URL action, the lateinit registrationManager stays unset until this
            // injection runs.
            this.activationComponent.inject(this@ActionValidateRegistrationResponse)
        }

        val url = event.data.get("url").toString()
        // The response carries the access and refresh tokens, so only its size is logged
        McLog.d("registration", "received Url, length = ${url.length}")
        // On success the manager has already stored the tokens itself, so this action only
        // forwards the status fields.
        val status = registrationManager.isRegistrationSuccess(url)
        val bundle = bundleOf(
            "result" to status.isSuccess,
            "code" to status.errorCode,
            "act" to status.action,
            "message" to status.errorMsg
        )
        (liveData as MutableLiveData<Bundle>).postValue(bundle)
    }
}
