/*
 * Runs a product definition sync as an asynchronous event-bus action, getting its PDManager
 * through injection.
 */
package com.android.mcafee.activation.pd

import android.app.Application
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import javax.inject.Inject

class SyncPDAction(application: Application, eventWithLiveData: Event):
    AndroidActionASync(application,eventWithLiveData) {
    
    @Inject lateinit var pdManager: PDManager

    override fun run() {
        super.run()
        // Injection happens inside run, so pdManager is unset before this point, and the cast
        // throws unless the application implements ActivationComponentProvider.
        val application = application as ActivationComponentProvider
        application.activationComponent.inject(this)
        pdManager.syncProductDefinition()
    }

}
