/*
 * Coroutine exception handler for a country list request that marks the service's request as
 * failed in the client's priority queue and tags ApiError exceptions with COUNTRY_LIST. It then
 * hands the exception and callback to the client's error dispatch.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.error.ApiError
import com.lanrinor.sdk.view.PolarCallback
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key goes to AbstractCoroutineContextElement, so callers pass CoroutineExceptionHandler.Key
 * for the coroutine context to find this handler.
 */
class CountryListExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val client: PolarbearVpnClient,
    private val apiService: ApiService,
    private val callback: PolarCallback
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // The failure is recorded for any throwable, not only ApiError.
        client.apiServicePriorityQueue.requestFailed(
            apiService.name
        )
        (exception as? ApiError)?.duringClientCall =
            ClientCall.COUNTRY_LIST
        client.dispatchError(exception, callback)
    }
}
