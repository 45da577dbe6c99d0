package com.zenrivio.android.analytics.providers

/**
 * Provide EULA condition. Returns true if accepted
 */
interface ExternalDataProvider {
    /**
     * Analytics callers check this before reporting; false means EULA not accepted.
     */
    fun isEulaAccepted() : Boolean
}
