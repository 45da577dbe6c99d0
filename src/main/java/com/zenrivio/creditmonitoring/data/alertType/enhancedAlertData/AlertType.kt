/*
 * Gson binds one alert's keys, including the "@"-prefixed version attribute, to these fields.
 */
package com.zenrivio.creditmonitoring.data.alertType.enhancedAlertData

import com.google.gson.annotations.SerializedName

data class AlertType(
    @SerializedName("@d3p1:currentversion")
    val d3P1Currentversion: String,
    @SerializedName("d3p1:GenericAlert")
    val d3P1GenericAlert: D3P1GenericAlert,
    @SerializedName("d3p1:ProcessedDate")
    val d3P1ProcessedDate: Type
)
