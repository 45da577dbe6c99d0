/*
 * Wraps a single JSON object as a one-time request, creating it at construction with index 0
 * because it stands alone.
 */
package com.zenrivio.scheduler.fw.builder.request

import org.json.JSONObject

open class ScheduleOneTimeRequestsBuilder internal constructor(mJSONObject: JSONObject) : ScheduleRequestsAbstractsBuilder() {

    private val jsonObject: JSONObject
    val schedulerRequest: ScheduleOneTimeRequestReceived

    init {
        this.jsonObject = mJSONObject
        this.schedulerRequest = ScheduleOneTimeRequestReceived(mJSONObject, 0)
    }

    override fun build() {

    }
}
