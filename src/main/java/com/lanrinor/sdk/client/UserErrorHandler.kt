package com.lanrinor.sdk.client

import com.lanrinor.sdk.error.ApiError
import com.lanrinor.sdk.view.PolarCallback

// Error handler that tags the ApiError with USER_INFO, then dispatches
internal fun PolarbearVpnClient.handleUserError(e: Throwable, callback: PolarCallback) {
    (e as? ApiError)?.duringClientCall = ClientCall.USER_INFO
    // The tag is set before dispatch so the callback sees which client call failed.
    dispatchError(e, callback)
}
