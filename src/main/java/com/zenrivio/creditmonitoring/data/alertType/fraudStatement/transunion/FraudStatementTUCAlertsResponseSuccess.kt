/*
 * Gson model for the success payload, whose "Alerts" key opens the alert tree.
 */
package com.zenrivio.creditmonitoring.data.alertType.fraudStatement.transunion

import com.google.gson.annotations.SerializedName

data class FraudStatementTUCAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
