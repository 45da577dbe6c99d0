/*
 * Handles a product event by only running the base action's run; no data is read or reported.
 */
package com.zenrivio.android.analytics.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class ProductEventAction(application: Application, event: Event): AndroidActionASync(application, event) {
    override fun run() {
        super.run()
    }
}
