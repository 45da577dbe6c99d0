/*
 * Acts as the coroutine exception handler for plan change requests. It tags ApiError failures with
 * REQUEST_PLAN_CHANGE and hands every exception to the client's dispatchError with the stored
 * callback.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.error.ApiError
import com.lanrinor.sdk.view.PolarCallback
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Handles errors raised while executing requestPlanChange() by dispatching them to the callback.
 */
internal class PolarbearVpnClientRequestPlanChangeExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val client: PolarbearVpnClient,
    private val callback: PolarCallback
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        (exception as? ApiError)?.duringClientCall = ClientCall.REQUEST_PLAN_CHANGE
        // Exceptions that are not ApiError skip the tag but are still passed to dispatchError.
        client.dispatchError(exception, callback)
    }
}
