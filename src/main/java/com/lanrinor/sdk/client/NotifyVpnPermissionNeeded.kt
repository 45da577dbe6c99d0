package com.lanrinor.sdk.client

import com.lanrinor.sdk.view.PolarCallback

/**
 * notifyVpnPermissionNeeded
 *
 * Tells the callback that VPN permission is needed.
 */
internal fun notifyVpnPermissionNeeded(cb: PolarCallback) = cb.onNeedsVpnPermission()
