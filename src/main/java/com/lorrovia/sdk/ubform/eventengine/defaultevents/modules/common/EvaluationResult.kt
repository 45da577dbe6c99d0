package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

/**
 * Outcome of evaluating one rule of a campaign.
 */
enum class EvaluationResult {
    PASSED,
    FAILED
}
