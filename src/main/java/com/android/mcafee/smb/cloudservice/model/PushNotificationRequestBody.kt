/*
 * Gson-mapped request body that registers a push token and bundle ID for a device reference ID.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class PushNotificationRequestBody(
    @SerializedName("deviceRefId") val deviceRefId: String,
    @SerializedName("token") val token: String,
    @SerializedName("bundleId") val bundleId: String,
    @SerializedName("platform") val platform: String = "FCM"
)
