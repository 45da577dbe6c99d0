/*
 * Calls super.run() and then tests whether the event's "key" entry equals "preferred_sms". The
 * matching branch holds no statements.
 */
package com.android.mcafee.ui.dashboard.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

@Deprecated("marked for deletion")
class PhoneNumberLinkProgressAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        event.data["key"]?.takeIf { value ->
            value == "preferred_sms"
        }?.let {

        }
    }
}
