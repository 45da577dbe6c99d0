/*
 * Gson model for an alert's available date and fraud indicator, plus its nested detail block.
 */
package com.zenrivio.creditmonitoring.data.alertType.fraudStatement.transunion

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

/**
 * Gson sets fields by reflection, so a key missing from the JSON leaves a non-null property null.
 */
data class D3P1TUCAlert(
    @SerializedName("d3p1:AvailableDate")
    val d3P1AvailableDate: Type,
    @SerializedName("d3p1:FraudIndicator")
    val d3P1FraudIndicator: Type,
    @SerializedName("d3p1:TUCAlertsDetail")
    val d3P1TUCAlertsDetail: D3P1TUCAlertsDetail
)
