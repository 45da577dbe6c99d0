/*
 * Callback pair for a referrer fetch: a completed result, which may be null, or a failure code
 * from ReferralCode.
 */
package com.zenrivio.ga.fw

interface GAReferrerListener {
    fun onGAReferrerCompleted(gaReferrerDetail: GAReferrerDetail?)
    fun onGAFetchFailed(referralCode: ReferralCode)

    enum class ReferralCode {
        FEATURE_NOT_SUPPORTED,
        SERVICE_UNAVAILABLE,
        PERMISSION_ERROR,
        FAILED
    }
}
