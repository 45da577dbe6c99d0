/*
 * Passes the given throwable to the callback's network-error handler when invoked.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.view.PolarCallback

internal class NetworkErrorDispatch(
    private val cb: PolarCallback,
    private val t: Throwable
) {
    operator fun invoke() {
        cb.onNetworkError(t)
    }
}
