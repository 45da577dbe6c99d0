/*
 * Runs as an asynchronous event-bus action. After the base run, it broadcasts the
 * fetch-phone-number intent action with "status" set to true, which reports a successful fetch to
 * the registered receivers.
 */
package com.android.mcafee.usermanagement.myaccount.actions

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class FetchPhoneNumberSuccessAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val intent = Intent("com.zenrivio.pps.fetch.phone.number")
        intent.putExtra("status", true)
        application.sendBroadcast(intent)
    }

}
