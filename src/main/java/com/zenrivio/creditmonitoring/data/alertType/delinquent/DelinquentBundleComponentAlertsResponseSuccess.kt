/*
 * Gson maps a JSON "Alerts" object onto this single-field wrapper.
 */
package com.zenrivio.creditmonitoring.data.alertType.delinquent

import com.google.gson.annotations.SerializedName

data class DelinquentBundleComponentAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
