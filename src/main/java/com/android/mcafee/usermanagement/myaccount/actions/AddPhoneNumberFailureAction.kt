/*
 * Runs as an asynchronous event-bus action. After the base run, it broadcasts the add-phone-number
 * intent action with "status" set to false, which reports a failed add to the registered
 * receivers.
 */
package com.android.mcafee.usermanagement.myaccount.actions

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class AddPhoneNumberFailureAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()

        val intent = Intent("com.zenrivio.pps.add.phone.number")
        intent.putExtra("status", false)
        application.sendBroadcast(intent)
    }
}
