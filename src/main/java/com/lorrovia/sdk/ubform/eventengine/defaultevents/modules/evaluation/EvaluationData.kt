package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation

import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.SystemEventData
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult

/**
 * A rule of a campaign evaluated on a system event; [result] is set once evaluated.
 */
internal interface EvaluationData {
    val campaignId: String
    val systemEventData: SystemEventData
    var result: EvaluationResult?
}
