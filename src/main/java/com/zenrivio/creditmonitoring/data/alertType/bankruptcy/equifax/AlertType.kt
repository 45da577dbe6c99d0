package com.zenrivio.creditmonitoring.data.alertType.bankruptcy.equifax

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

/**
 * Equifax bankruptcy alert entry.
 */
data class AlertType(
    @SerializedName("@d3p1:currentversion")
    val d3P1Currentversion: String,
    @SerializedName("d3p1:EQFAlert")
    val d3P1EQFAlert: D3P1EQFAlert,
    @SerializedName("d3p1:ProcessedDate")
    val d3P1ProcessedDate: Type,
)
