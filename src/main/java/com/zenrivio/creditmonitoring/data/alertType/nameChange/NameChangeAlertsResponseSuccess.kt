/*
 * Top-level Gson model of a successful name-change response, holding its "Alerts" object.
 */
package com.zenrivio.creditmonitoring.data.alertType.nameChange

import com.google.gson.annotations.SerializedName

data class NameChangeAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
