package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation

import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.SystemEventData
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import java.time.LocalTime
import java.util.TimeZone

internal class TimeEvaluation(
    override val campaignId: String,
    override val systemEventData: SystemEventData,
    override var result: EvaluationResult?
) : EvaluationData {

    /**
     * Reads the current wall-clock time from the system clock in the given time zone.
     */
    fun getTime(timeZone: TimeZone): LocalTime {
        val time = LocalTime.now(timeZone.toZoneId())
        return time
    }
}
