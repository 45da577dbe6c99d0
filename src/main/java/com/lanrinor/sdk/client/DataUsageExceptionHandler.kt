/*
 * Coroutine exception handler for the data-usage request, taking the same steps as
 * handleDataUsageError: it records a failure under the service's name, tags any ApiError with the
 * data-usage call, and dispatches the exception with the callback.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.error.ApiError
import com.lanrinor.sdk.view.PolarCallback
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class DataUsageExceptionHandler(
    private val client: PolarbearVpnClient,
    private val apiService: ApiService,
    private val cb: PolarCallback
): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        client.apiServicePriorityQueue.requestFailed(apiService.name)
        (exception as? ApiError)?.duringClientCall = ClientCall.DATA_USAGE
        // Exceptions that are not ApiError reach dispatchError untagged.
        client.dispatchError(exception, cb)
    }
}
