/*
 * Gson model for one alert, binding a version string, the alert body and its processed date to
 * keys matched literally, "@" and "d3p1:" prefixes included.
 */
package com.zenrivio.creditmonitoring.data.alertType.collectionChange

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class AlertType(
    @SerializedName("@d3p1:currentversion")
    val d3P1Currentversion: String,
    @SerializedName("d3p1:EQFAlert")
    val d3P1EQFAlert: D3P1EQFAlert,
    @SerializedName("d3p1:ProcessedDate")
    val d3P1ProcessedDate: Type
)
