/*
 * Runs asynchronously for an event: it injects its dependencies, reads the sign-in and
 * remote-fetch flags from the event data, and starts a product feature sync.
 */
package com.android.mcafee.activation.productfeature

import android.app.Application
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ledger.LedgerManager
import javax.inject.Inject

class ProdFeatureSyncAction(application: Application, eventWithLiveData: Event) :
    AndroidActionASync(application, eventWithLiveData) {

    @Inject
    lateinit var pfManager:PFManager

    @Inject
    lateinit var mLedgerManager: LedgerManager

    override fun run() {
        super.run()
        (application as ActivationComponentProvider).activationComponent.inject(this)

        // A missing or non-Boolean flag falls back to whether the ledger records a successful
        // registration.
        val isAfterSignIn = event.data["isAfterSignIn"] as? Boolean
            ?: mLedgerManager.isStatePresent("registration_succeeded")

        val isRemoteFetchRequired = event.data["isRemoteFetchRequired"] as? Boolean

        // Remote fetch follows the event flag; a missing or non-Boolean flag requests it.
        pfManager.syncProductFeatures(isAfterSignIn, isRemoteFetchRequired ?: true)
    }
}
