/*
 * A periodic request read from JSON, given index -1 because it is not part of a chain.
 */
package com.zenrivio.scheduler.fw.builder.request

import org.json.JSONObject

class SchedulePeriodicRequestReceived internal constructor(mJSONObject: JSONObject) :
        ScheduleSingleRequestReceived(mJSONObject, -1) {

    /**
     * Passes -1L to getLong as the default value.
     */
    fun getRepeatInterval(): Long {
        return getLong("repeatIntervalInMillis", -1L)
    }

    fun getFlexInterval(): Long {
        return getLong("flexIntervalInMillis", -1L)
    }
}
