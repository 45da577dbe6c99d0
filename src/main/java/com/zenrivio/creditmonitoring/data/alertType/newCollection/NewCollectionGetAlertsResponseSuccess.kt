/*
 * Wraps the JSON "Alerts" object of a new-collection alerts response for Gson.
 */
package com.zenrivio.creditmonitoring.data.alertType.newCollection

import com.google.gson.annotations.SerializedName

data class NewCollectionGetAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
