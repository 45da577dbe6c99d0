/*
 * Gson reads one alert here, and its JSON keys must match exactly, including the leading "@" on
 * the version key.
 */
package com.zenrivio.creditmonitoring.data.alertType.improvedAccount

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class AlertType(
    @SerializedName("@d3p1:currentversion")
    val d3P1Currentversion: String,
    @SerializedName("d3p1:ProcessedDate")
    val d3P1ProcessedDate: Type,
    @SerializedName("d3p1:TUCAlert")
    val d3P1TUCAlert: D3P1TUCAlert
)
