/*
 * Response event that records a referrer fetch outcome in the data map: success with details, or
 * failure with a reason.
 */
package com.zenrivio.ga.events

class
EventGAReferrerResponse : EventGAReferrerDetails {
    companion object {
        const val KEY_IS_SUCCESS = "is_success"
        const val KEY_FAILURE_REASON = "failure_reason"
    }

    constructor(): super()

    constructor(gaReferrerDetails: String?, failureReason: String? = null) : this() {
        // Non-empty details take priority over any reason. An empty or null value with a reason
        // gives is_success false. With neither, nothing is stored, so KEY_IS_SUCCESS is absent.
        if(gaReferrerDetails != null && gaReferrerDetails.isNotEmpty()) {
            data.put(KEY_IS_SUCCESS, true)
            setGaReferrerDetails(gaReferrerDetails)
        } else if(failureReason != null) {
            data.put(KEY_IS_SUCCESS, false)
            data.put(KEY_FAILURE_REASON, failureReason)
        }
    }
}
