/*
 * Gson model for the alert body: its available date and fraud indicator, plus the
 * D3P1TUCAlertsDetail wrapper that holds the improved account.
 */
package com.zenrivio.creditmonitoring.data.alertType.improvedAccount

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class D3P1TUCAlert(
    @SerializedName("d3p1:AvailableDate")
    val d3P1AvailableDate: Type,
    @SerializedName("d3p1:FraudIndicator")
    val d3P1FraudIndicator: Type,
    @SerializedName("d3p1:TUCAlertsDetail")
    val d3P1TUCAlertsDetail: D3P1TUCAlertsDetail
)
