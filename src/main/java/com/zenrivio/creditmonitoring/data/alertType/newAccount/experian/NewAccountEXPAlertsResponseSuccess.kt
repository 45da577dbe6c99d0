/*
 * Maps the top-level "Alerts" key of a success response to its Alerts body.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAccount.experian

import com.google.gson.annotations.SerializedName

data class NewAccountEXPAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
