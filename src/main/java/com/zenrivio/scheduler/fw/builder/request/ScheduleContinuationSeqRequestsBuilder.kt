/*
 * Turns a JSON array of objects into an ordered chain of one-time requests flagged as sequential.
 */
package com.zenrivio.scheduler.fw.builder.request

import org.json.JSONArray

open class ScheduleContinuationSeqRequestsBuilder internal constructor(mJSONArray: JSONArray) : ScheduleContinuationRequestsBuilder(true, mJSONArray) {

    val schedulerRequestList: MutableList<ScheduleSingleRequestReceived> = ArrayList()

    override fun build() {
        val length = mJSONArray.length()
        for (i in 0 until length) {
            val jsonObject = mJSONArray.getJSONObject(i)
            // Passes the position i so each request knows its place in the chain; an element that
            // is not an object makes getJSONObject throw.
            val scheduleOneTimeRequestReceived = ScheduleOneTimeRequestReceived(jsonObject, i)
            schedulerRequestList.add(i, scheduleOneTimeRequestReceived)
        }
    }
}
