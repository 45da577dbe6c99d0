/*
 * After the base run, sends an application-wide broadcast with a fixed action string. The intent
 * carries no extras and names no target component or permission.
 */
package com.android.mcafee.ui.dashboard.action

import android.app.Application
import android.content.Intent

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class UpdateRuleEngineAction (application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        application.sendBroadcast(
            Intent(
                "com.zenrivio.pps.updateruleengine"
            )
        )
    }
}
