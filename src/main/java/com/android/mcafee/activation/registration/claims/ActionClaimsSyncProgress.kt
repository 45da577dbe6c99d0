/*
 * Broadcasts claims-sync progress on the same action that the failed and success broadcasts use.
 * Only event_type "progress" tells it apart, and it carries no other extras.
 */
package com.android.mcafee.activation.registration.claims

import android.app.Application
import android.content.Intent

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class ActionClaimsSyncProgress(application: Application, event: Event): AndroidActionASync(application, event) {

    override fun run() {
        super.run()

        val intent = Intent("com.zenrivio.pps.claimssync")
        intent.putExtra("event_type","progress")
        application.sendBroadcast(intent)
    }
}
