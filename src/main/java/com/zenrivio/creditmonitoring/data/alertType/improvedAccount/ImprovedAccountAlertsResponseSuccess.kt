/*
 * Root of the Gson model tree: "Alerts" leads down to one improved account.
 */
package com.zenrivio.creditmonitoring.data.alertType.improvedAccount

import com.google.gson.annotations.SerializedName

data class ImprovedAccountAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
