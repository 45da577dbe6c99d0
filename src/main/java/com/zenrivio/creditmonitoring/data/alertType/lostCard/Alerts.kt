/*
 * Wraps the single AlertType found under the Alerts key.
 */
package com.zenrivio.creditmonitoring.data.alertType.lostCard

import com.google.gson.annotations.SerializedName

data class Alerts(
    @SerializedName("AlertType")
    val alertType: AlertType
)
