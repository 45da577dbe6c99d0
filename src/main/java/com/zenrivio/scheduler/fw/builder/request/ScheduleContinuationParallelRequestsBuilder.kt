/*
 * Parses a JSON array of arrays into parallel chains of one-time requests, passing each inner
 * array through a sequential builder and storing its result at the same position.
 */
package com.zenrivio.scheduler.fw.builder.request

import org.json.JSONArray

open class ScheduleContinuationParallelRequestsBuilder
internal constructor(mJSONArray: JSONArray) : ScheduleContinuationRequestsBuilder(false, mJSONArray) {
    private val schedulerRequests = ArrayList<List<ScheduleSingleRequestReceived>>()

    fun getSchedulerRequestsList(): List<List<ScheduleSingleRequestReceived>> {
        return schedulerRequests
    }

    override fun build() {
        val length = mJSONArray.length()

        // For [[a,b],[c]] this yields two lists, indexed 0,1 and 0, since each chain numbers its
        // own entries.
        for (i in 0 until length) {
            val scheduleSeqRequestJSONArray = mJSONArray.getJSONArray(i)
            val scheduleSeqRequestBuilder = ScheduleContinuationSeqRequestsBuilder(scheduleSeqRequestJSONArray)
            scheduleSeqRequestBuilder.build()
            val scheduleSingleRequests = scheduleSeqRequestBuilder.schedulerRequestList
            schedulerRequests.add(i, scheduleSingleRequests)
        }
    }
}
