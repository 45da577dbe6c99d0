/*
 * Builds a result event reporting whether deleting one threat, or a batch of threats, succeeded,
 * and whether the deletion targeted the ignored list. The single-threat constructor stores the URL
 * directly. The batch constructor turns each URL and its own boolean status into a JSON array
 * string. Receivers read the payload back through the companion keys.
 */
package com.zenrivio.vsm.events

import com.android.mcafee.eventsbus.events.EventResult
import com.zenrivio.android.debug.McLog
import org.json.JSONArray
import org.json.JSONObject

class EventVSMDeleteThreatStatus : EventResult {
    constructor() : super()

    constructor(aIsSuccess:Boolean, threatUrl:String, deleteFromIgnored:Boolean) {
        isSuccess = aIsSuccess
        data.put(REQ_DELETE_FROM_IGNORED, deleteFromIgnored)
        data.put(REQ_THREAT_URL, threatUrl)
        McLog.d("EventVSMDeleteThreatStatus", "VSM threat deleted states:${data}")
    }

    /**
     * Each map entry becomes an object such as {threat_url: a, status: true}, and an empty map
     * yields "[]". The array is stored as its string form, not as a JSONArray, so readers must
     * parse it again.
     */
    constructor(aIsSuccess: Boolean, threatUrlList: Map<String,Boolean>, deleteFromIgnored:Boolean) {
        val jsonArray = JSONArray()
        for (threatUrl in threatUrlList) {
            val url = threatUrl.key
            val threatStatus = threatUrl.value
            val json = JSONObject()
            json.put(REQ_THREAT_URL, url)
            json.put(REQ_STATUS, threatStatus)

            jsonArray.put(json)
        }
        isSuccess = aIsSuccess
        data.put(REQ_DELETE_FROM_IGNORED, deleteFromIgnored)
        data.put(REQ_THREATS_URL_LIST, jsonArray.toString())
        McLog.d("EventVSMDeleteThreatStatus", "VSM threats list deleted states")
    }

    companion object {
        const val REQ_DELETE_FROM_IGNORED = "delete_from_ignored"
        const val REQ_THREAT_URL = "threat_url"
        const val REQ_STATUS = "status"
        const val REQ_THREATS_URL_LIST = "threats_url_list"
    }
}
