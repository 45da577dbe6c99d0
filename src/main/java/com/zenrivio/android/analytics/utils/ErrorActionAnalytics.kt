/*
 * Builds and sends a pps_error analytics hit that describes a failure: fixed event fields, plus
 * the screen, error details, API URI, request parameters, a timestamp and the error origin. The
 * error code and the optional message are packed into a JSON string placed in hit_label_1. All
 * fields are mutable vars, so they can be changed before publish is called.
 */
package com.zenrivio.android.analytics.utils

import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import org.json.JSONObject
import java.util.HashMap

class ErrorActionAnalytics(
    var trigger: String? = "api_request",
    var screenName: String,
    var errorCode: String,
    var apiUri: String = "",
    var requestParams: String = "",
    var errorOriginType: ErrorOriginType = ErrorOriginType.CLIENT_CODE,
    var errorMessage: String? = null
) {
    /**
     * Example: code "E42" with a null or empty message gives {"code":"E42"}; with message
     * "timeout", both keys are present.
     */
    private fun buildErrorJson(): String {
        return JSONObject().apply {
            put("code", errorCode)
            if (!errorMessage.isNullOrEmpty()) {
                put("message", errorMessage)
            }
        }.toString()
    }

    fun publish() {
        val map: MutableMap<String, Any> = HashMap()
        map["event"] = "pps_error"
        map["hit_type"] = "event"
        map["hit_event_id"] = "pps_error"
        map["hit_feature"] = "life_cycle"
        map["hit_category_0"] = "error"
        map["hit_action"] = "pps_error"
        // A null trigger is left out of the hit.
        trigger?.let { map["hit_trigger"] = it }
        map["hit_screen"] = screenName
        map["hit_engagement_interactive"] = 0
        map["hit_label_0"] = "failure"
        map["hit_label_1"] = buildErrorJson()
        map["hit_label_2"] = apiUri
        map["hit_label_3"] = requestParams
        // The timestamp is taken when publish runs, not when the object is built.
        map["hit_label_4"] = System.currentTimeMillis()
        map["hit_label_5"] = errorOriginType.typeString
        SendAnalyticsEvent(map).publish()
    }

    /**
     * typeString is the value written to hit_label_5; CLIENT_CODE is used when no origin is given.
     */
    enum class ErrorOriginType(val typeString: String) {
        REST_API("rest_api"),
        CLIENT_LIB("client_lib"),
        CLIENT_CODE("client_code"),
        SDK("sdk"),
        WEB_VIEW("web_view")
    }
}
