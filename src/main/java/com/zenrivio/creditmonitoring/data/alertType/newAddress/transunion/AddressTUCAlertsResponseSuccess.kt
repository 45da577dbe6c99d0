/*
 * Gson maps a successful alerts response's "Alerts" key to this Alerts object.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAddress.transunion

import com.google.gson.annotations.SerializedName

data class AddressTUCAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
