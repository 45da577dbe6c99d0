/*
 * Gson wrapper mapping the success body's "Alerts" key to Alerts.
 */
package com.zenrivio.creditmonitoring.data.alertType.collectionChange

import com.google.gson.annotations.SerializedName

data class CollectionChangeGetAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
