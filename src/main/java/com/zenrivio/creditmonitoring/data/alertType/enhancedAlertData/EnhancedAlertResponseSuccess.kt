/*
 * Carries the Alerts block read from "GetAlertsResponseSuccess".
 */
package com.zenrivio.creditmonitoring.data.alertType.enhancedAlertData

import com.google.gson.annotations.SerializedName

data class EnhancedAlertResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
