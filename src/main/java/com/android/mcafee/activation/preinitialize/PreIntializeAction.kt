/*
 * Event-bus action that injects the activation component's PreInitializeManager and runs its
 * preInitialize.
 */
package com.android.mcafee.activation.preinitialize

import android.app.Application
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import javax.inject.Inject

class PreIntializeAction(application: Application,
                         eventWithLiveData: Event) : AndroidActionASync(application, eventWithLiveData) {
    @Inject
    lateinit var preInitializeManager : PreInitializeManager

    override fun run() {
        super.run()
        (application as ActivationComponentProvider)
            .activationComponent.inject(this)
        preInitializeManager.preInitialize()
    }
}
