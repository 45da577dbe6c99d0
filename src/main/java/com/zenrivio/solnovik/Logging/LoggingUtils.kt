/*
 * Writes one debug log line per event in a JSON array, tagged with each event's hguid value, and
 * logs any failure under the object's own tag instead of throwing.
 */
package com.zenrivio.solnovik.Logging

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import org.json.JSONArray

object LoggingUtils {
    val TAG = LoggingUtils::class.java.simpleName

    fun logEvents(eventJsonArray: JSONArray) {
        try {
            for (i in 0 until eventJsonArray.length()) {
                val data = eventJsonArray.getJSONObject(i)
                val gson = Gson()
                val type = object : TypeToken<HashMap<String, String>>() {}.type
                val eventMap: HashMap<String, String> = gson.fromJson(data.toString(), type)

                // A missing hguid gives null here, so the tag becomes "Event_null".
                val eventId = eventMap["hguid"]
                AnalyticsLogging.d("Event_$eventId", "event request sent to backend :- $data")
            }
        } catch (e: Exception) {
            AnalyticsLogging.d(TAG, e.message.toString())
        }
    }
}
