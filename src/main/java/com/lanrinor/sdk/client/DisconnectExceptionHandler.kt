/*
 * Absorbs every uncaught exception from disconnect coroutines, so a failing disconnect reaches no
 * callback or listener.
 */
package com.lanrinor.sdk.client

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class DisconnectExceptionHandler() :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
