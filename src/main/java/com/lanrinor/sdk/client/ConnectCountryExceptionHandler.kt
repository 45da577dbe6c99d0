/*
 * Handles an uncaught exception from the country connect coroutine. It counts a failure against
 * the service in the priority queue, ends the analytics step as failed, marks any ApiError as
 * raised during a connect call, and hands the error to the client.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.analytics.PolarAnalyticsController
import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.error.ApiError
import com.lanrinor.sdk.view.PolarCallback
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ConnectCountryExceptionHandler(
    private val client: PolarbearVpnClient,
    private val apiService: ApiService,
    private val callback: PolarCallback
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        client.apiServicePriorityQueue.requestFailed(apiService.name)
        PolarAnalyticsController.endOfAPIStep(false)
        (exception as? ApiError)?.duringClientCall = ClientCall.CONNECT
        // Runs after tagging, so the reported error already carries ClientCall.CONNECT.
        client.connectionError(exception, callback)
    }
}
