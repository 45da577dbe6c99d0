/*
 * Coroutine exception handler for the country-list request: it records a failure under the
 * service's name in the client's priority queue, then forwards the exception and callback to the
 * client.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.error.ApiError
import com.lanrinor.sdk.view.PolarCallback
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class CountryRegionsExceptionHandler(
    private val client: PolarbearVpnClient,
    private val apiService: ApiService,
    private val cb: PolarCallback
): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        client.apiServicePriorityQueue.requestFailed(apiService.name)
        (exception as? ApiError)?.duringClientCall = ClientCall.COUNTRY_LIST
        // Tagging comes first, so a dispatched ApiError already names the country-list call; any
        // other exception goes out untagged.
        client.dispatchError(exception, cb)
    }
}
