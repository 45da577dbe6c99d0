/*
 * Sends the token through a flow that retries the auth request on one API service, then routes the
 * outcome to either the failure handler or the success collector.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.analytics.PolarAnalyticsController
import com.lanrinor.sdk.model.PolarJsonToken
import com.lanrinor.sdk.view.PolarCallback
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import okhttp3.ResponseBody

internal suspend fun runAuthenticate(
    token: String,
    client: PolarbearVpnClient,
    cb: PolarCallback
) {
    val jsonToken = PolarJsonToken(token, client.partnerName)

    PolarAnalyticsController.endOfSdkStep()
    // This service is read once, before the flow starts, so every retry and the later success or
    // failure record use this same service.
    val apiService = client.apiServicePriorityQueue.currentApiService

    flow<ResponseBody> { authenticateRequest(apiService, jsonToken) }
        .retry(client.numRetries.toLong()) { client.shouldRetryAuthenticate(it) }
        .catch { e -> authenticateFailure(e, client, apiService, cb) }
        .collect(AuthenticateSuccessCollector(client, apiService, cb))
}
