/*
 * Gson model holding the "Alerts" object of a major-derogatory alerts response.
 */
package com.zenrivio.creditmonitoring.data.alertType.majorDerogatoryType

import com.google.gson.annotations.SerializedName

data class MajorDerogatoryAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
