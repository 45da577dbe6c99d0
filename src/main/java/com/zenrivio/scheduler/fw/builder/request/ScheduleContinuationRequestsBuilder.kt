/*
 * Base for chained request builders, holding the source JSON array and whether the chain runs
 * sequentially.
 */
package com.zenrivio.scheduler.fw.builder.request

import org.json.JSONArray

abstract class ScheduleContinuationRequestsBuilder(
    private val sequential: Boolean,
    protected val mJSONArray: JSONArray) : ScheduleRequestsAbstractsBuilder() {

    fun isSequential(): Boolean {
        return sequential
    }
}
