/*
 * Top-level success body whose Alerts key leads down to the bankruptcy tradeline.
 */
package com.zenrivio.creditmonitoring.data.alertType.bankruptcy.experian

import com.google.gson.annotations.SerializedName

data class BankruptcyEXPAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
