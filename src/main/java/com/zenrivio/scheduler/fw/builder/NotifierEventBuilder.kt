/*
 * Packs a task's details into an event. The constructor puts the notification key and the id
 * string into a JSON object, and setInputData adds the input data to it. build writes that JSON as
 * a string under "request", so setInputData calls made after build do not reach the event.
 */
package com.zenrivio.scheduler.fw.builder

import androidx.work.Data

import com.android.mcafee.eventsbus.Event
import com.zenrivio.scheduler.events.base.EventScheduledBase
import com.zenrivio.sdk.scheduler.TaskDetail

import org.json.JSONObject

class NotifierEventBuilder(private val event: Event, taskDetail: TaskDetail) {

    private val jsonParams = JSONObject()
    init {

        jsonParams.put(
                EventScheduledBase.NOTIFICATION_KEY,
                taskDetail.notificationKey
        )

        // The raw id goes straight into the event data, and only when it is set.
        taskDetail.mId?.let { it1 -> event.data.put(EventScheduledBase.UUID, it1) }
        jsonParams.put(
                EventScheduledBase.UUID_AS_STRING,
                taskDetail.mIdAsString
        )
    }

    fun setInputData(data: Data) {
        val jsonData = JSONObject()
        for (entry in data.keyValueMap.entries) {
            jsonData.put(entry.key, entry.value)
        }

        // The input data is stored as a JSON string inside the JSON, not as a nested object.
        jsonParams.put(EventScheduledBase.INPUT_DATA, jsonData.toString())
    }

    fun build() {
        event.data.put("request", jsonParams.toString())
    }
}
