/*
 * Device lock state: an overall enabled flag, biometric and device-credential flags, and a Long
 * timestamp under the timestamp_utc key.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class DeviceSecurityModel (
    @SerializedName("enabled")
    var enabled: Boolean,
    @SerializedName("biometric")
    var biometric:Boolean,
    @SerializedName("device_credential")
    var deviceCredential: Boolean,
    @SerializedName("timestamp_utc")
    var timeStamp : Long
)
