package com.lanrinor.sdk.client

import com.lanrinor.sdk.view.PolarCallback

/**
 * notifyTokenExpired
 *
 * Tells the callback that the token has expired.
 */
internal fun notifyTokenExpired(cb: PolarCallback) = cb.onTokenExpired()
