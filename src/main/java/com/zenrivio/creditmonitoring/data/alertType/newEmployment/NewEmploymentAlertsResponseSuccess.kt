/*
 * Wraps the "Alerts" object of a new-employment alerts response for Gson.
 */
package com.zenrivio.creditmonitoring.data.alertType.newEmployment

import com.google.gson.annotations.SerializedName

data class NewEmploymentAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
