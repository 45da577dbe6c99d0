/*
 * Event action that starts a service discovery sync, but only when the ledger holds the
 * "user_authenticated" state. Injection must happen before either injected field is read.
 */
package com.android.mcafee.activation.servicediscovery.actions

import android.app.Application
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.servicediscovery.ServiceDiscoveryManager
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ledger.LedgerManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

/**
 * Initiate api call & get services urls
 */
class SyncServiceDiscoveryAction(application: Application, event: Event):
    AndroidActionASync(
        application,
        event
    ) {

    companion object {
        private const val TAG = "SyncServiceDiscoveryAction"
    }

    @Inject
    lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var mServiceDiscoveryManager: ServiceDiscoveryManager

    override fun run() {
        super.run()
        // The application must implement ActivationComponentProvider, or this cast throws.
        val application = application
        (application as ActivationComponentProvider).activationComponent.inject(this)

        val isUserAuthenticated =
            mLedgerManager.isStatePresent("user_authenticated")

        // Unauthenticated users get no sync and no log entry.
        if (isUserAuthenticated) {
            McLog.d(TAG, "Service discovery action is invoked")
            // This only publishes the CSP token request; the actual API call follows from the
            // header variant.
            mServiceDiscoveryManager.syncServiceUrl()
        }
    }
}
