/*
 * Wraps the single AlertType object found under the JSON key AlertType.
 */
package com.zenrivio.creditmonitoring.data.alertType.delinquent

import com.google.gson.annotations.SerializedName

data class Alerts(
    @SerializedName("AlertType")
    val alertType: AlertType
)
