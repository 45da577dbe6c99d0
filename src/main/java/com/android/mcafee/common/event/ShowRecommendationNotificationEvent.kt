/*
 * Event for a recommendation notification. Its secondary constructor puts the id, title, message
 * and event name into the data map.
 */
package com.android.mcafee.common.event

import android.net.Uri
import com.android.mcafee.eventsbus.Event

class ShowRecommendationNotificationEvent(): Event() {
    constructor(
        id: Int,
        title: String,
        message: String,
        event: String,
        url: Uri?
    ):this() {
        data["id"] = id
        data["title"] = title
        data["message"] = message
        data["event"] = event
        // The URI is added only when it is non-null. Otherwise the LAUNCH_URI key is absent.
        url?.apply { data[LAUNCH_URI] = url }
    }

    companion object {
        const val LAUNCH_URI: String = "launch_uri"
    }
}
