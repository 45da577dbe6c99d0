/*
 * Top of the deceased alerts response, reading its single field from "Alerts".
 */
package com.zenrivio.creditmonitoring.data.alertType.deceased

import com.google.gson.annotations.SerializedName

data class DeceasedExpAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
