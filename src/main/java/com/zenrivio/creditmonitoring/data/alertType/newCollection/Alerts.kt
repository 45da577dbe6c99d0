package com.zenrivio.creditmonitoring.data.alertType.newCollection

import com.google.gson.annotations.SerializedName

/**
 * Wraps a single AlertType under the "Alerts" JSON key.
 */
data class Alerts(
    @SerializedName("AlertType")
    val alertType: AlertType?
)
