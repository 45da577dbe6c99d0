/*
 * Relays a subscription-sync progress event as a broadcast whose only extra is event_type
 * "progress". It shares its action string with the failure and success actions, so receivers
 * branch on event_type.
 */
package com.android.mcafee.activation.registration.subscription

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog

class ActionSubscriptionSyncProgress(application: Application, event: Event) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        McLog.d("ActionSubscriptionSync", "Progress notification received")
        val intent = Intent("com.zenrivio.pps.subscriptioninfosync")
        intent.putExtra("event_type", "progress")
        application.sendBroadcast(intent)
    }
}
