/*
 * An event-bus action that, once injected, asks the subscription manager to fetch the subscription
 * list. It hands the manager the liveData inherited from its base class, typed there as
 * MutableLiveData<Bundle>.
 */
package com.android.mcafee.activation.auth0subscription.action

import android.app.Application

import com.android.mcafee.activation.auth0subscription.Auth0SubscriptionManager
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData

import javax.inject.Inject

class SubscriptionListAction(application: Application, aEvent: EventWithLiveData)
    : AndroidActionASyncWithLiveData
    (application, aEvent) {

    companion object

    // Filled by the inject call in run and must not be read before it.
    @Inject
    lateinit var auth0SubscriptionManager: Auth0SubscriptionManager

    override fun run() {
        super.run()
        (application as ActivationComponentProvider).activationComponent.inject(this)
        auth0SubscriptionManager.fetchSubscriptionList(liveData)
    }
}
