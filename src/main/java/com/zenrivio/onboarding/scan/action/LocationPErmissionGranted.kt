/*
 * Defines an asynchronous event-bus action whose run override only calls the base class run,
 * adding no behaviour.
 */
package com.zenrivio.onboarding.scan.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class LocationPErmissionGranted(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    override fun run() {
        super.run()
    }
}
