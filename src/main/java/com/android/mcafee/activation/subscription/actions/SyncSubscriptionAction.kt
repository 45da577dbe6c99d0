/*
 * Runs a subscription sync as an asynchronous event-bus action by reading optional flags from the
 * event's data and passing them to the injected SubscriptionManager. No sync listener is given, so
 * nothing is reported back to the caller. Injection happens inside run, after the superclass run,
 * so mSubscriptionManager is only set from that point on.
 */
package com.android.mcafee.activation.subscription.actions

import android.app.Application

import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.subscription.SubscriptionManager
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

class SyncSubscriptionAction(application: Application, aEvent: Event) :
    AndroidActionASync(application, aEvent) {
    companion object {
        const val REQ_PERFORM_SILENTLY = "do_silently"
        const val KEY_IS_AFTER_SIGN_IN = "isAfterSignIn"
    }

    @Inject
    lateinit var mSubscriptionManager: SubscriptionManager

    override fun run() {
        super.run()

        (application as ActivationComponentProvider).activationComponent.inject(this)
        McLog.d("SyncSubscriptionAction", "Sync Subscription Action is invoked")

        // Defaults to false when the key is absent; when present, the stored value must be a
        // non-null Boolean, because this cast is not a safe one.
        var performSilently = false
        if (event.data.containsKey(REQ_PERFORM_SILENTLY))
            performSilently = event.data.get(REQ_PERFORM_SILENTLY) as Boolean
        // Safe casts turn a missing key or a non-Boolean value into null instead of throwing, and
        // that null is passed on unchanged.
        val isAfterSignIn = event.data[KEY_IS_AFTER_SIGN_IN] as? Boolean
        val isRemoteFetchRequired = event.data["isRemoteFetchRequired"] as? Boolean

        // The leading null is the listener slot, which SyncSubscriptionActionWithLiveData fills
        // instead.
        mSubscriptionManager.syncSubscription(
            null, performSilently, isAfterSignIn,
            isRemoteFetchRequired
        )
    }
}
