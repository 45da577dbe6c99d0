package com.lanrinor.sdk.client

import com.lanrinor.sdk.view.PolarCallback

/**
 * notifyObfuscationEnabled
 *
 * Tells the callback that obfuscation is enabled.
 */
internal fun notifyObfuscationEnabled(cb: PolarCallback) = cb.onObfuscationEnabled(true)
