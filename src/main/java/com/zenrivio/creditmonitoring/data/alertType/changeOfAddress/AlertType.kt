/*
 * Gson binds one alert entry to this class, matching each property to its exact JSON key,
 * including the "@"-prefixed version key.
 */
package com.zenrivio.creditmonitoring.data.alertType.changeOfAddress

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class AlertType (
        @SerializedName("@d3p1:currentversion") val d3P1Currentversion: String,
        @SerializedName("d3p1:EQFAlert") val d3P1EQFAlert: D3P1EQFAlert,
        @SerializedName("d3p1:ProcessedDate") val d3P1ProcessedDate: Type
)
