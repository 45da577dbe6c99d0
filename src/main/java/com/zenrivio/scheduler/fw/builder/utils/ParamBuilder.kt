/*
 * Copies a map's entries into a new JSONObject and a set's strings into a new JSONArray, in
 * iteration order. JSONObject.put may throw JSONException for values it rejects, such as
 * non-finite numbers.
 */
package com.zenrivio.scheduler.fw.builder.utils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ParamBuilder {

    @Throws(JSONException::class)
    fun toJSONObject(data: Map<String, Any?>): JSONObject {
        val jsonObject = JSONObject()
        for (entry in data.entries) {
            jsonObject.put(entry.key, entry.value)
        }
        return jsonObject
    }

    fun toJSONArray(data: Set<String>): JSONArray {
        val jsonArray = JSONArray()
        for (v in data) {
            jsonArray.put(v)
        }
        return jsonArray
    }
}
