/*
 * Event that holds notification fields in its data map: id, title, message, event name and launch
 * Uri. Building it through the five-argument constructor also publishes a separate analytics
 * ScreenEvent at once. The no-argument constructor fills nothing and publishes nothing.
 */
package com.zenrivio.onboarding.scan.events

import android.net.Uri
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

class SendScanLaterNotificationEvent() : Event() {

    constructor(id: Int, title: String, message: String, event: String, uri: Uri) : this() {
        data.put("id", id)
        data.put("title", title)
        data.put("message", message)
        data.put("event", event)
        data.put("launch_uri", uri)
        // Runs inside the constructor, so each instance built this way reports the screen hit
        // whether or not the event itself is ever posted.
        publishScreenEvent()
    }

    private fun publishScreenEvent() {
        // This local map shadows the event's own data field, so none of these analytics keys reach
        // the notification payload.
        val data: MutableMap<String, Any> = HashMap()
        data["hit_feature"] = "network_scan"
        data["hit_category_0"] = "protection"
        data["hit_trigger"] = "notification"
        data["hit_engagement_interactive"] = 1
        data["hit_screen"] = "scan_setup_notification"
        data["hit_label_0"] = "success"
        data["hit_label_3"] = "notification"
        data["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        data["hit_label_5"] = "screen"
        data["hit_label_6"] = "scan_setup_notification"
        data["hit_label_8"] = "auto_scan"
        ScreenEvent(data).publish()
    }
}
