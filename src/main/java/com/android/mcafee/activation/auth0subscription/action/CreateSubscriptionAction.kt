/*
 * An event-bus action that, when run, gets its subscription manager from the application's
 * activation component and asks it to create a subscription, using none of the event's data.
 */
package com.android.mcafee.activation.auth0subscription.action

import android.app.Application

import com.android.mcafee.activation.auth0subscription.Auth0SubscriptionManager
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

class CreateSubscriptionAction(application: Application, aEvent: Event)
    : AndroidActionASync(application, aEvent) {

    /**
     * Set only by the inject call in run; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mSubscriptionManager: Auth0SubscriptionManager

    companion object {
        private val TAG = CreateSubscriptionAction::class.java.simpleName
    }

    override fun run() {
        // The application must implement ActivationComponentProvider, otherwise the cast on the
        // next line throws ClassCastException.
        super.run()
        (application as ActivationComponentProvider).activationComponent.inject(this)
        McLog.d(TAG, "Create Subscription Action is invoked")
        mSubscriptionManager.createSubscription()
    }
}
