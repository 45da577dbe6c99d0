/*
 * Holds one alert: a version string from the key "@d3p1:currentversion" (with the "@"), its
 * processed date, and the D3P1TUCAlert body.
 */
package com.zenrivio.creditmonitoring.data.alertType.bankruptcy.transunion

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
