/*
 * Top-level success payload, from which Gson descends through its "Alerts" object.
 */
package com.zenrivio.creditmonitoring.data.alertType.changeOfAddress

import com.google.gson.annotations.SerializedName

data class ChangeOfAddressAlertsResponseSuccess (
        @SerializedName("Alerts") val alerts: Alerts
)
