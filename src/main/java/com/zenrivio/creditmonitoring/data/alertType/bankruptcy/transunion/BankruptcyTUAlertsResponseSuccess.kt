/*
 * Success payload whose one "Alerts" object Gson maps into alerts.
 */
package com.zenrivio.creditmonitoring.data.alertType.bankruptcy.transunion

import com.google.gson.annotations.SerializedName

data class BankruptcyTUAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
