/*
 * Wraps a single JSON object as a periodic request, creating it at construction so
 * schedulerRequestReceived is ready as soon as the builder exists.
 */
package com.zenrivio.scheduler.fw.builder.request

import org.json.JSONObject

open class SchedulePeriodicRequestsBuilder internal constructor(mJSONObject: JSONObject) : ScheduleRequestsAbstractsBuilder() {

    private val jsonObject: JSONObject
    val schedulerRequestReceived: SchedulePeriodicRequestReceived

    init {
        this.jsonObject = mJSONObject
        this.schedulerRequestReceived = SchedulePeriodicRequestReceived(mJSONObject)
    }

    override fun build() {

    }
}
