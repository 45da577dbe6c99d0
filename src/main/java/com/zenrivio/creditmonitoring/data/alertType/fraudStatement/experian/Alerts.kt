/*
 * Wraps the single AlertType object that Gson reads from the "AlertType" key.
 */
package com.zenrivio.creditmonitoring.data.alertType.fraudStatement.experian

import com.google.gson.annotations.SerializedName

data class Alerts(
        @SerializedName("AlertType")
        val alertType: AlertType
)
