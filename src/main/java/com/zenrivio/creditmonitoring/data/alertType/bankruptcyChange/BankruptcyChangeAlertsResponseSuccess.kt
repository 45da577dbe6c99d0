/*
 * Top of the success payload: Gson reads its "Alerts" key into Alerts.
 */
package com.zenrivio.creditmonitoring.data.alertType.bankruptcyChange

import com.google.gson.annotations.SerializedName

data class BankruptcyChangeAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
