/*
 * Async action that starts the claims fetch through an injected ClaimsManager.
 */
package com.android.mcafee.activation.claims

import android.app.Application
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import javax.inject.Inject

class SyncClaimsAction(application: Application,
                       eventWithLiveData: Event) : AndroidActionASync(application, eventWithLiveData) {

    @Inject
    lateinit var claimsManager: ClaimsManager

    /**
     * The application must implement ActivationComponentProvider or the cast throws, and injection
     * must come before claimsManager is used, since reading a lateinit property before it is set
     * throws.
     */
    override fun run() {
        super.run()
        (application as ActivationComponentProvider).activationComponent.inject(this)
        this.claimsManager.getClaims()
    }
}
