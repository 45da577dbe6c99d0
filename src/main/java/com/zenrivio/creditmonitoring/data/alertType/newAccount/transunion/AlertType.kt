/*
 * Holds one alert's version string, processed date and TUCAlert body, read by Gson from keys
 * spelled exactly as the annotations give them, prefixes included.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAccount.transunion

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
