/*
 * Top of the successful alert payload; its only content is the Alerts object.
 */
package com.zenrivio.creditmonitoring.data.alertType.fraudStatement.experian

import com.google.gson.annotations.SerializedName

data class FraudStatementEXPAlertsResponseSuccess(
        @SerializedName("Alerts")
        val alerts: Alerts
)
