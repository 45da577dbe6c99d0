/*
 * Event-bus action that reports a successful setting removal. It broadcasts an intent inside this
 * app's package with status true, the response and the value.
 */
package com.zenrivio.pps.settings.actions

import android.app.Application
import android.content.Intent

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class RemoveSettingSuccessAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()

        val data = this.event.data
        val intent = Intent(BROADCAST_ACTION_REMOVE_SETTING).apply {
            setPackage(application.packageName)
            putExtra("status", true)
            // A missing or non-String entry is sent as an empty string. Unlike the failure
            // broadcast, this one carries no error_code or error_msg extras.
            putExtra("response", data["response"] as? String ?: "")
            putExtra("value", data["value"] as? String ?: "")
        }

        application.sendBroadcast(intent)
    }

    /**
     * This value must match the constant in RemoveSettingFailureAction so that both broadcasts
     * share one action.
     */
    companion object {
        // Intent action to be used for sending the broadcast
        const val BROADCAST_ACTION_REMOVE_SETTING = "com.zenrivio.pps.remove.setting"
    }
}
