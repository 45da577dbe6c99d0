/*
 * Gson model for the "Alerts" object, holding one AlertType object rather than a list.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAddress.experian

import com.google.gson.annotations.SerializedName

data class Alerts(
    @SerializedName("AlertType")
    val alertType: AlertType
)
