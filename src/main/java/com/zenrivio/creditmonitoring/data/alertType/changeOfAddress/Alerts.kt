/*
 * Wraps the single AlertType object found under the "Alerts" key.
 */
package com.zenrivio.creditmonitoring.data.alertType.changeOfAddress

import com.google.gson.annotations.SerializedName

data class Alerts (
        @SerializedName("AlertType") val alertType: AlertType
)
