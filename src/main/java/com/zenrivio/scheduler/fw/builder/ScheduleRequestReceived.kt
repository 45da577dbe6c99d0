/*
 * Wraps one request's JSON object and its position. Fields are read with the lenient opt
 * accessors, so a missing key gives a default rather than an exception. getInputData copies the
 * nested inputData object into an insertion-ordered map.
 */
package com.zenrivio.scheduler.fw.builder

import com.zenrivio.scheduler.events.base.EventScheduledBase
import com.zenrivio.sdk.scheduler.InputData

import java.util.LinkedHashMap

import org.json.JSONObject

/**
 * Parent class for all ScheduleRequests received
 */
open class ScheduleRequestReceived(
    protected val mJSONObject: JSONObject,
    val mIndex: Int
) {

    val notificationKey: String?
        get() = getString(EventScheduledBase.NOTIFICATION_KEY)

    internal fun getBoolean(key: String): Boolean {
        return mJSONObject.optBoolean(key)
    }

    internal fun getString(key: String): String? {
        // optString returns an empty string, not null, for a missing key, so in practice this
        // String? is not null.
        return mJSONObject.optString(key)
    }

    internal fun getLong(key: String, default: Long): Long {
        return mJSONObject.optLong(key, default)
    }

    internal fun getInputData(): InputData? {
        val jsonInputData = mJSONObject.optJSONObject(EventScheduledBase.INPUT_DATA) ?: return null

        val keys = jsonInputData.keys()
        val data = LinkedHashMap<String, Any>()
        while (keys.hasNext()) {
            val key = keys.next()
            // getString turns numbers and booleans into their text, so every value comes back as a
            // string.
            data[key] = jsonInputData.getString(key)
        }
        return InputData(data)
    }
}
