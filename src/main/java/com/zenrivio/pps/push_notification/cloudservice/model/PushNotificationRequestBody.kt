/*
 * JSON body shared by the token register and update calls, with wire names fixed by
 * @SerializedName.
 */
package com.zenrivio.pps.push_notification.cloudservice.model

import com.google.gson.annotations.SerializedName

/**
 * Callers that omit platform send "FCM".
 */
data class PushNotificationRequestBody (
    @SerializedName("deviceRefId")
    val deviceRefId: String,

    @SerializedName("token")
    val token: String,

    @SerializedName("bundleId")
    val bundleId: String,

    @SerializedName("platform")
    val platform: String = "FCM"
)
