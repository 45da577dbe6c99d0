/*
 * An event-bus action that passes the provision id and id token from its event's data to the
 * subscription manager's moveFakeToReal call. It first injects the manager from the application's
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

class MoveFakeToRealAction(application: Application, event: Event)
    : AndroidActionASync(application, event) {

    companion object {
        private val TAG = MoveFakeToRealAction::class.java.simpleName
    }

    @Inject
    lateinit var mSubscriptionManager: Auth0SubscriptionManager

    override fun run() {
        super.run()
        (application as ActivationComponentProvider).activationComponent.inject(this)
        McLog.d(TAG, "Move Fake To Real Action is invoked")
        // Both values go through toString, so an absent key arrives as the text "null"; they are
        // passed in provision id, then token order.
        val provisionId = event.data["provision_id"].toString()
        val idToken = event.data["id_token"].toString()
        mSubscriptionManager.moveFakeToReal(provisionId, idToken)
    }
}
