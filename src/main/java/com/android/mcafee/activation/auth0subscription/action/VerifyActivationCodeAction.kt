/*
 * An event-bus action that reads the activation code from its event's data and asks the
 * subscription manager to verify it. It first injects the manager from the application's
 * activation component.
 */
package com.android.mcafee.activation.auth0subscription.action

import android.app.Application

import com.android.mcafee.activation.auth0subscription.Auth0SubscriptionManager
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

class VerifyActivationCodeAction(application: Application, event: Event)
    : AndroidActionASync(application, event) {

    companion object {
        private val TAG = VerifyActivationCodeAction::class.java.simpleName
    }

    @Inject
    lateinit var mSubscriptionManager: Auth0SubscriptionManager

    override fun run() {
        super.run()
        (application as ActivationComponentProvider).activationComponent.inject(this)
        McLog.d(TAG, "Verify Activation Code Action is invoked")
        // A missing "code" entry becomes the string "null" through toString, so verification is
        // still requested with that text.
        val code = event.data["code"].toString()
        mSubscriptionManager.verifyActivationCode(code)
    }
}
