/*
 * Gson maps one alert entry: its version attribute, the EXP alert body (which nests down to the
 * card-over-limit data) and its processed date.
 */
package com.zenrivio.creditmonitoring.data.alertType.cardOverLimit

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class AlertType(
    @SerializedName("@d3p1:currentversion")
    var d3P1Currentversion: String,
    @SerializedName("d3p1:EXPAlert")
    var d3P1EXPAlert: D3P1EXPAlert,
    @SerializedName("d3p1:ProcessedDate")
    var d3P1ProcessedDate: Type
)
