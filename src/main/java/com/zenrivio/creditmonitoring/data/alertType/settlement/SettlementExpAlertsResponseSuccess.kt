/*
 * Gson model holding the "Alerts" object of a successful alerts response.
 */
package com.zenrivio.creditmonitoring.data.alertType.settlement

import com.google.gson.annotations.SerializedName

data class SettlementExpAlertsResponseSuccess (
    @SerializedName("Alerts") val alerts: Alerts
)
