/*
 * Turns a logout API result into app events. The status and trigger come from the event, the
 * remaining entries become extra properties, and a broadcast limited to this app's package reports
 * the status. A 200 or 204 result publishes a LogoutEvent with the status normalized to 204. Any
 * other status sends a failure analytics event instead.
 */
package com.zenrivio.oauth.action

import android.app.Application
import android.content.Intent

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.oauth.event.LogoutEvent
import com.zenrivio.oauth.event.LogoutTrigger

import java.net.HttpURLConnection
import java.util.HashMap
import java.util.LinkedHashMap

class LogoutStatusAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    companion object {
        const val STATUS = "status"
        const val BROADCAST_ACTION_LOGOUT = "com.zenrivio.pps.logout"
    }


    override fun run() {
        super.run()
        // A missing or non-Int status becomes 0, which takes the failure branch.
        var status = event.data.get(STATUS) as? Int ?: 0
        val mdcpProperties: MutableMap<String, Any> = LinkedHashMap()
        // A missing or non-String trigger is passed as an empty string.
        var trigger =
            LogoutTrigger.getLogoutTrigger(event.data.get("trigger") as? String ?: "")
        // Every entry except status and trigger is copied unchanged into the properties sent with
        // the LogoutEvent.
        for ((key, value) in this.event.data.entries) {
            if (key != STATUS && key != "trigger") {
                mdcpProperties[key] = value
            }
        }

        if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_NO_CONTENT) {
            // On failure the trigger type is always "manual", whatever trigger the event carried,
            // and no LogoutEvent is published.
            sendLogoutEvent("pps_signout", "manual", status)
        }else{
            // Example: a 200 result is rewritten to 204, so the LogoutEvent and the broadcast both
            // report 204 for either success code.
            status = HttpURLConnection.HTTP_NO_CONTENT
            Command.publish(LogoutEvent(application, trigger, status, false, mdcpProperties))
        }


        // The broadcast is sent on both paths; on failure it carries the raw status, such as 500
        // or 0.
        Intent(BROADCAST_ACTION_LOGOUT).apply {
            this.putExtra(STATUS, status)
            this.setPackage(application.packageName)
            application.sendBroadcast(this)
        }
    }
    /**
     * The status ends up in hit_label_1; for example, 401 gives "401, Api Failure".
     */
    fun sendLogoutEvent(eventId: String, triggerType: String, failureStatus: Int) {
        val analyticsBag: MutableMap<String, Any> = HashMap()
        analyticsBag["hit_action"] = eventId
        analyticsBag["hit_type"] = "event"
        analyticsBag["hit_event_id"] = eventId
        analyticsBag["hit_category_0"] = "onboarding"
        analyticsBag["hit_screen"] = "settings_list"
        analyticsBag["hit_feature"] = "life_cycle"
        analyticsBag["hit_engagement_interactive"] = 1
        analyticsBag["hit_label_0"] = "failure"
        analyticsBag["hit_label_1"] = "$failureStatus, Api Failure"
        analyticsBag["hit_trigger"] = triggerType
        analyticsBag["event"] = eventId
        Command.publish(SendAnalyticsEvent(analyticsBag))
    }
}
