// Stand-in for the coroutine adapter of retrofit2.Call (Result, awaitResult): the registry does not
// serve the library. awaitResult() suspends until the call's enqueue callback answers.
package ru.gildor.coroutines.retrofit

import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume

/** Outcome of a call: a body (Ok), an HTTP error or empty body (Error), or a failure (Exception). */
sealed class Result<out T : Any> {
    class Ok<out T : Any>(val value: T, val response: Response<*>) : Result<T>()
    class Error(val exception: Throwable, val response: Response<*>) : Result<Nothing>()
    class Exception(val exception: Throwable) : Result<Nothing>()
}

/** Enqueues the call and suspends until it answers; cancelling the coroutine cancels the call. */
suspend fun <T : Any> Call<T>.awaitResult(): Result<T> = suspendCancellableCoroutine { cont ->
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            cont.resume(
                when {
                    response.isSuccessful && body != null -> Result.Ok(body, response)
                    response.isSuccessful -> Result.Error(NullPointerException("Response body is null"), response)
                    else -> Result.Error(IllegalStateException("HTTP ${response.code()} ${response.message()}"), response)
                }
            )
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            if (!cont.isCancelled) cont.resume(Result.Exception(t))
        }
    })
    cont.invokeOnCancellation {
        try {
            cancel()
        } catch (_: Throwable) {
        }
    }
}
