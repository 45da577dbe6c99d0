/*
 * Receives the outcome of an asynchronous call, either a typed result or an Error.
 */
package com.zenrivio.ispsdk.model

import com.zenrivio.ispsdk.exception.Error

interface Callback<T> {
    fun onSuccess(result: T)
    fun onFailure(error: Error)
}
