/*
 * Contract for delivering a finished analytic event, a suspending call.
 */
package com.lanrinor.sdk.analytics

import com.lanrinor.sdk.model.AnalyticEvent

interface AnalyticsRepository {

    suspend fun sendAnalyticsEvent(analyticEvent: AnalyticEvent)
}
