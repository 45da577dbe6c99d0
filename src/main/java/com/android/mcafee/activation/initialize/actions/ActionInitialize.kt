/*
 * Runs the initialize flow when its event fires. On its asynchronous run it injects the
 * InitializeManager from the application's activation component, then hands control to that
 * manager.
 */
package com.android.mcafee.activation.initialize.actions

import android.app.Application
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.initialize.InitializeManager
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ActionInitialize(application: Application, event: Event):
        AndroidActionASync(application, event) {

    /**
     * Set only by the inject call in run, so run must inject before using it; the application must
     * implement ActivationComponentProvider or the cast throws.
     */
    @Inject
    lateinit var mInitializeManager: InitializeManager

    override fun run() {
        super.run()

        (application as ActivationComponentProvider)
                .activationComponent.inject(this)

        McLog.d("ActionInitialize", "Initialize action is invoked")
        mInitializeManager.initialize()
    }

    companion object
}
