/*
 * Asynchronous action that injects itself through the application's Dagger component and then
 * publishes an EventInitializeFeatures event. The application must be a BaseApplicationWithDagger,
 * or the cast fails.
 */
package com.android.mcafee.onboarding

import android.app.Application
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.common.event.EventInitializeFeatures
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog

/**
 * Action to initialize features
 */
class ActionInitializeFeatures(application: Application, event: Event) : AndroidActionASync(application, event) {

    companion object {
        private const val TAG = "ActionInitializeFeatures"
    }

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        McLog.d(TAG, "Initialize feature called")

        McLog.d(TAG, "Initializing features")
        // This action does no feature setup itself; publishing hands that work to whatever handles
        // the event.
        EventInitializeFeatures().publish()
    }
}
