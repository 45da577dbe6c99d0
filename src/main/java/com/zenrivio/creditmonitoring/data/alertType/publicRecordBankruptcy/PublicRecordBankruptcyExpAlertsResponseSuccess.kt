/*
 * Root of the bankruptcy alert chain; parsing descends from the "Alerts" key.
 */
package com.zenrivio.creditmonitoring.data.alertType.publicRecordBankruptcy

import com.google.gson.annotations.SerializedName

data class PublicRecordBankruptcyExpAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
