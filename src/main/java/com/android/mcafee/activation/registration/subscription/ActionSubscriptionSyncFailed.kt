/*
 * Relays a subscription-sync failure event as an app-wide broadcast carrying the event's code and
 * message. The broadcast uses the same action as the progress and success actions, so receivers
 * tell the outcomes apart by event_type.
 */
package com.android.mcafee.activation.registration.subscription

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog

class ActionSubscriptionSyncFailed(application: Application, event: Event) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        // toString() makes both extras strings, whatever type the event holds.
        val code = event.data["code"].toString()
        val msg = event.data["message"].toString()
        McLog.d("ActionSubscriptionSync", "Failed notification received code:$code, msg:$msg")
        val intent = Intent("com.zenrivio.pps.subscriptioninfosync")
        intent.putExtra("event_type", "failed")
        intent.putExtra("error_code", code)
        intent.putExtra("error_msg", msg)
        application.sendBroadcast(intent)
    }
}
