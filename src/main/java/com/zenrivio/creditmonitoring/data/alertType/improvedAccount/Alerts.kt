/*
 * Wraps the single AlertType object found under the "AlertType" key.
 */
package com.zenrivio.creditmonitoring.data.alertType.improvedAccount

import com.google.gson.annotations.SerializedName

data class Alerts(
    @SerializedName("AlertType")
    val alertType: AlertType
)
