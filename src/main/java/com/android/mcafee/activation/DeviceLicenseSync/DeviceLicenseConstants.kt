/*
 * Shared extra keys and the broadcast action used by the device license sync actions.
 */
package com.android.mcafee.activation.DeviceLicenseSync

object DeviceLicenseConstants {
    const val BROADCAST_ACTION_DEVICE_LICENSE = "com.zenrivio.pps.device.license"
    const val RESPONSE = "response"
    const val STATUS = "status"
    const val CODE = "code"
}
