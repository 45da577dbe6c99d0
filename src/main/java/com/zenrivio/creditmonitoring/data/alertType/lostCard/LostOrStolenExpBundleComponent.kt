/*
 * Gson fills this holder from the GetAlertsResponseSuccess and Type keys; the first is nullable,
 * so a missing key leaves it null.
 */
package com.zenrivio.creditmonitoring.data.alertType.lostCard

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class LostOrStolenExpBundleComponent(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: LostOrStolenExpAlertsResponseSuccess? = null,
    @SerializedName("Type")
    val type: Type
)
