/*
 * Ends a failed authentication: it marks the API step as failed, records the failure for this
 * service in the priority queue, logs the error and dispatches it to the callback.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.analytics.PolarAnalyticsController
import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.view.PolarCallback

internal suspend fun authenticateFailure(
    e: Throwable,
    client: PolarbearVpnClient,
    apiService: ApiService,
    cb: PolarCallback
) {
    PolarAnalyticsController.endOfAPIStep(false)
    client.apiServicePriorityQueue.requestFailed(apiService.name)
    PolarAnalyticsController.errorOccurred(e)
    client.dispatchError(e, cb)
}
