/*
 * Wraps a single AlertType that Gson reads from the "AlertType" key.
 */
package com.zenrivio.creditmonitoring.data.alertType.nclmPayDayLoan

import com.google.gson.annotations.SerializedName

data class Alerts(
    @SerializedName("AlertType")
    var alertType: AlertType
)
