/*
 * Single operation that starts a device license sync check.
 */
package com.android.mcafee.activation.DeviceLicenseSync

interface DeviceLicenseSyncManager {
    fun syncDeviceLicenseCheck()
}
