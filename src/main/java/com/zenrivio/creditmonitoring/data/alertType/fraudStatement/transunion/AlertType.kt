/*
 * Gson model for one TransUnion alert entry that maps the namespaced d3p1 JSON keys onto Kotlin
 * properties.
 */
package com.zenrivio.creditmonitoring.data.alertType.fraudStatement.transunion

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

/**
 * The version key must match its leading @ exactly.
 */
data class AlertType(
    @SerializedName("@d3p1:currentversion")
    val d3P1Currentversion: String,
    @SerializedName("d3p1:ProcessedDate")
    val d3P1ProcessedDate: Type,
    @SerializedName("d3p1:TUCAlert")
    val d3P1TUCAlert: D3P1TUCAlert
)
