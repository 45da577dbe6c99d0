/*
 * Holds a single AlertType that Gson reads from the "AlertType" key.
 */
package com.zenrivio.creditmonitoring.data.alertType.enhancedAlertData

import com.google.gson.annotations.SerializedName

data class Alerts(
    @SerializedName("AlertType")
    val alertType: AlertType
)
