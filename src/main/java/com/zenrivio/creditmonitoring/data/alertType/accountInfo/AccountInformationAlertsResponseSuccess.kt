/*
 * Gson model of a success body whose "Alerts" key holds the alert data.
 */
package com.zenrivio.creditmonitoring.data.alertType.accountInfo

import com.google.gson.annotations.SerializedName

data class AccountInformationAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
