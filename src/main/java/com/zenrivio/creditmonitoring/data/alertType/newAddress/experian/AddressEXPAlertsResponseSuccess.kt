/*
 * Gson model that wraps the Alerts object found under the response's "Alerts" key.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAddress.experian

import com.google.gson.annotations.SerializedName

data class AddressEXPAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
