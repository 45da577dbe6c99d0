/*
 * An event-bus action that chooses which entitlement-strategy fetch to run. When the app state
 * marks a child flow, it calls the child variant with no arguments and ignores the event data.
 * Otherwise it reads "code" and "strategy" from the event data and passes both on, replacing the
 * strategy with "activation_code" whenever a code is present.
 */
package com.android.mcafee.activation.auth0subscription.action

import android.app.Application

import com.android.mcafee.activation.auth0subscription.Auth0SubscriptionManager
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

class FetchEntitlementStrategyAction(application: Application, event: Event)
    : AndroidActionASync(application, event) {

    companion object {
        private val TAG = FetchEntitlementStrategyAction::class.java.simpleName
    }

    @Inject
    lateinit var mSubscriptionManager: Auth0SubscriptionManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun run() {
        super.run()
        (application as ActivationComponentProvider).activationComponent.inject(this)
        McLog.d(TAG, "Fetch Entitlement Strategy Action is invoked")
        if(mAppStateManager.isChildFlow) {
            mSubscriptionManager.fetchEntitlementStrategyForChild()
        }
        else {
            var extras = event.data
            val code = extras.get("code").toString()
            var strategy = extras.get("strategy").toString()

            // Only an empty code keeps the event's strategy; e.g. code "ABC" with strategy "email"
            // reaches the manager as ("activation_code", "ABC").
            if (!code.isNullOrEmpty()) {
                strategy = "activation_code"
            }
            McLog.d(TAG, "strategy = $strategy code = $code")
            mSubscriptionManager.fetchEntitlementStrategy(strategy, code)
        }

    }
}
