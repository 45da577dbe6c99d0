/*
 * Describes one settlement alert, with its version, the nested alert and its processed date.
 */
package com.zenrivio.creditmonitoring.data.alertType.settlement

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

/**
 * Key names must match the JSON exactly, including the "@" and "d3p1:" prefixes.
 */
data class AlertType(
    @SerializedName("@d3p1:currentversion")
    val d3P1Currentversion: String,
    @SerializedName("d3p1:EXPAlert")
    val d3P1EXPAlert: D3P1EXPAlert,
    @SerializedName("d3p1:ProcessedDate")
    val d3P1ProcessedDate: Type
)
