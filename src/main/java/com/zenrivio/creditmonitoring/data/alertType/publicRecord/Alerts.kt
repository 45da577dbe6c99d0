/*
 * Wraps the single AlertType found under the JSON key AlertType.
 */
package com.zenrivio.creditmonitoring.data.alertType.publicRecord

import com.google.gson.annotations.SerializedName

data class Alerts(
    @SerializedName("AlertType") val alertType: AlertType
)
