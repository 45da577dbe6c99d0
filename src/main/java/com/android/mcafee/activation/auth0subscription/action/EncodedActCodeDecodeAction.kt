/*
 * An event-bus action that reads the encoded activation code from its event's data and hands it to
 * the subscription manager for decoding. The manager is injected from the application's activation
 * component at the start of run, so it is only usable after that call.
 */
package com.android.mcafee.activation.auth0subscription.action

import android.app.Application

import com.android.mcafee.activation.auth0subscription.Auth0SubscriptionManager
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

class EncodedActCodeDecodeAction(application: Application, event: Event)
    : AndroidActionASync(application, event) {

    companion object {
        private val TAG = EncodedActCodeDecodeAction::class.java.simpleName
    }

    @Inject
    lateinit var mSubscriptionManager: Auth0SubscriptionManager

    override fun run() {
        super.run()
        (application as ActivationComponentProvider).activationComponent.inject(this)
        McLog.d(TAG, "Decode Encoded Activation code is invoked")
        // Kotlin's toString on a missing "enccode" entry yields the text "null" rather than null,
        // so the manager always receives a non-null string.
        val enccode = event.data["enccode"].toString()
        mSubscriptionManager.decodeEncodedActivationCode(enccode)
    }
}
