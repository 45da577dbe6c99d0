/*
 * Coroutine exception handler for authentication that forwards uncaught exceptions to the client's
 * error dispatch.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.error.ApiError
import com.lanrinor.sdk.view.PolarCallback
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class AuthenticateExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val client: PolarbearVpnClient,
    private val callback: PolarCallback
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        (exception as? ApiError)?.duringClientCall = ClientCall.AUTHENTICATE
        client.dispatchError(exception, callback)
    }
}
