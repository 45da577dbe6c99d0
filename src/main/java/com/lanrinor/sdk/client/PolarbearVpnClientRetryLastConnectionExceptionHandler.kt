/*
 * Acts as a coroutine exception handler that routes every uncaught exception to the client's
 * connectionError with the stored callback.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.view.PolarCallback
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class PolarbearVpnClientRetryLastConnectionExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val client: PolarbearVpnClient,
    private val callback: PolarCallback
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // Unlike the plan change handler, this sets no ApiError call tag before handing off.
        client.connectionError(exception, callback)
    }
}
