/*
 * Gson model of one alert, holding a current-version string, the nested alert detail chain and its
 * processed date.
 */
package com.zenrivio.creditmonitoring.data.alertType.delinquent

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class AlertType(
    @SerializedName("@d3p1:currentversion")
    val d3P1Currentversion: String,
    @SerializedName("d3p1:EXPAlert")
    val d3P1EXPAlert: D3P1EXPAlert,
    @SerializedName("d3p1:ProcessedDate")
    val d3P1ProcessedDate: Type
)
