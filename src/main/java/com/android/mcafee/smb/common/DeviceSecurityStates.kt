/*
 * Lowercase string labels for the device lock types and their combined, unknown and unset states.
 */
package com.android.mcafee.smb.common

object DeviceSecurityStates {
    const val BIOMETRIC = "biometric"
    const val DEVICE_CREDENTIAL = "device_credential"
    const val BOTH = "both"
    const val UNKNOWN = "unknown"
    const val NOT_SET = "not_set"
}
