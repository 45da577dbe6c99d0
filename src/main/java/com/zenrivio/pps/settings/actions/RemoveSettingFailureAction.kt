/*
 * Event-bus action that reports a failed setting removal. It broadcasts an intent with status
 * false and copies the value, error code and error message from the event.
 */
package com.zenrivio.pps.settings.actions

import android.app.Application
import android.content.Intent

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class RemoveSettingFailureAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()

        val data = this.event.data
        val intent = Intent(BROADCAST_ACTION_REMOVE_SETTING).apply {
            // Limiting the broadcast to this package means only this app's receivers get it.
            setPackage(application.packageName)
            putExtra("status", false)
            // Each extra falls back to an empty string when its entry is missing or not a String,
            // so receivers always read non-null strings.
            putExtra("value", data["value"] as? String ?: "")
            putExtra("error_code", data["error_code"] as? String ?: "")
            putExtra("error_msg", data["error_msg"] as? String ?: "")
        }

        application.sendBroadcast(intent)
    }

    /**
     * This action string is identical to the one in RemoveSettingSuccessAction. A receiver
     * registered for it sees both outcomes and tells them apart by the boolean status extra.
     */
    companion object {
        // Intent action to be used for sending the broadcast
        const val BROADCAST_ACTION_REMOVE_SETTING = "com.zenrivio.pps.remove.setting"
    }
}
