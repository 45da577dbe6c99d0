/*
 * Builds an ErrorActionAnalytics event with origin REST_API from a failed call's details and
 * publishes it at once.
 */
package com.zenrivio.pdc.impl.utils

import com.zenrivio.android.analytics.utils.ErrorActionAnalytics

internal object PDCAnalyticsHelper {
    fun postErrorAnalytics(
        screenName: String,
        code: String,
        message: String,
        requestParam: String?,
        apiUrl: String

    ) {
        // A null requestParam is sent as an empty string.
        ErrorActionAnalytics(
            screenName = screenName,
            errorCode = code,
            apiUri = apiUrl,
            requestParams = requestParam ?: "",
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.REST_API,
            errorMessage = message
        ).publish()
    }

}
