/*
 * Holds one install-referrer record and converts it to and from a JSON string. toString writes the
 * JSON and getGAReferrerDetail parses it back, but the round trip is not exact. An empty
 * installVersion is omitted and reads back as null. Null server timestamps are written as 0 and
 * read back as 0.
 */
package com.zenrivio.ga.fw

import org.json.JSONObject

data class GAReferrerDetail constructor (
    val installReferrer: String,
    val instanceParam: Boolean,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampSeconds: Long,
    val installVersion: String? = null,
    val installBeginTimestampServerSeconds: Long? = 0,
    val referrerClickTimestampServerSeconds: Long? = 0
) {
    companion object {
        /**
         * Throws JSONException if the text is not a JSON object or any of the four required keys
         * is missing or has the wrong type. The two server times fall back to 0.
         */
        fun getGAReferrerDetail(jsonAsString: String) : GAReferrerDetail {
            val json = JSONObject(jsonAsString)
            val referrer = json.getString("install_referrer")
            val instantParams = json.getBoolean("instant_param")
            val installBeginTime = json.getLong("install_begin_time")
            val referrerClickTime = json.getLong("referrer_click_time")
            // The has check keeps a missing key as null instead of the empty string optString
            // would give.
            val installVersion = if(json.has("install_version")) json.optString("install_version")
                else null
            val installBeginTimeServer = json.optLong("install_begin_time_server", 0)
            val referrerClickTimeServer = json.optLong("referrer_click_time_server", 0)


            return GAReferrerDetail(referrer, instantParams, installBeginTime, referrerClickTime,
                installVersion, installBeginTimeServer,referrerClickTimeServer)
        }

    }

    /**
     * Overrides the data-class toString with JSON, so string templates and logs also produce this
     * JSON. For example, installVersion "" gives no install_version key.
     */
    override fun toString(): String {
        val json = JSONObject()
        json.put("install_referrer", installReferrer)
        json.put("instant_param", instanceParam)
        json.put("install_begin_time", installBeginTimestampSeconds)
        json.put("referrer_click_time", referrerClickTimestampSeconds)
        if(installVersion != null && installVersion.isNotEmpty()) {
            json.put("install_version", installVersion)
        }
        // A null server timestamp is written as 0, so both keys are always present.
        json.put("install_begin_time_server", installBeginTimestampServerSeconds ?: 0)
        json.put("referrer_click_time_server", referrerClickTimestampServerSeconds ?: 0)
        return json.toString()
    }
}
