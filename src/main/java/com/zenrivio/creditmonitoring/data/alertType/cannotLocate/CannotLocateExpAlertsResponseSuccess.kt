/*
 * Top of the success payload, whose "Alerts" key leads to the alert entry.
 */
package com.zenrivio.creditmonitoring.data.alertType.cannotLocate

import com.google.gson.annotations.SerializedName

data class CannotLocateExpAlertsResponseSuccess (
        @SerializedName("Alerts") val alerts : Alerts
)
