/*
 * Gson wrapper that holds one AlertType under the "Alerts" JSON key.
 */
package com.zenrivio.creditmonitoring.data.alertType.cardOverLimit

import com.google.gson.annotations.SerializedName

data class Alerts(
    @SerializedName("AlertType")
    var alertType: AlertType
)
