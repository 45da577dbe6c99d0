/*
 * Wraps the single AlertType object read from the "AlertType" key.
 */
package com.zenrivio.creditmonitoring.data.alertType.bankruptcy.transunion

import com.google.gson.annotations.SerializedName

data class Alerts(
    @SerializedName("AlertType")
    val alertType: AlertType
)
