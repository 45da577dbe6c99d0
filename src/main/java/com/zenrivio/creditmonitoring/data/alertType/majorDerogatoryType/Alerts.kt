/*
 * Wraps the single AlertType object found under the AlertType key.
 */
package com.zenrivio.creditmonitoring.data.alertType.majorDerogatoryType

import com.google.gson.annotations.SerializedName

data class Alerts(
    @SerializedName("AlertType")
    val alertType: AlertType
)
