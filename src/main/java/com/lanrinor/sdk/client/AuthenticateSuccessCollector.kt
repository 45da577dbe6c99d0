/*
 * Receives the authentication response and applies the success side effects; the response body
 * itself is never read.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.analytics.PolarAnalyticsController
import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.view.PolarCallback
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class AuthenticateSuccessCollector(
    private val client: PolarbearVpnClient,
    private val apiService: ApiService,
    private val cb: PolarCallback
) : FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        PolarAnalyticsController.endOfAPIStep(true)
        // Credits this service in the priority queue, mirroring requestFailed on the failure path.
        client.apiServicePriorityQueue.requestSucceeded(apiService.name)
        // This is set before the callback, so code reacting to onAuthSuccess sees the client as
        // authenticated.
        client.isAuthenticated = true
        notifyAuthSuccess(cb)
    }
}
