/*
 * Root model Gson builds, holding the success payload beside a "Type" wrapper.
 */
package com.zenrivio.creditmonitoring.data.alertType.enhancedAlertData

import com.google.gson.annotations.SerializedName

data class EnhancedAlertData(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: EnhancedAlertResponseSuccess,
    @SerializedName("Type")
    val type: Type
)
