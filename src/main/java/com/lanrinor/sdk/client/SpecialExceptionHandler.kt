/*
 * The handler only annotates failures and does not absorb them: each exception leaves
 * handleException again.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.error.ApiError

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Marks an [ApiError] as raised during [ClientCall.IS_DATA_UNLIMITED] and rethrows the exception.
 */
class SpecialExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        if (exception is ApiError) {
            exception.duringClientCall = ClientCall.IS_DATA_UNLIMITED
        }
        // The same instance is rethrown, so an ApiError reaches the caller already carrying its
        // client-call tag.
        throw exception
    }

}
