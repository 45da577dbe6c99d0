/*
 * Serves as a coroutine exception handler for user info requests, tagging any ApiError with the
 * USER_INFO call before the client dispatches it to the callback.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.error.ApiError
import com.lanrinor.sdk.view.PolarCallback
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class UserInfoExceptionHandler(
    private val client: PolarbearVpnClient,
    private val callback: PolarCallback
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        (exception as? ApiError)?.duringClientCall = ClientCall.USER_INFO
        // Throwables that are not ApiError skip the tag but are still dispatched.
        client.dispatchError(exception, callback)
    }
}
