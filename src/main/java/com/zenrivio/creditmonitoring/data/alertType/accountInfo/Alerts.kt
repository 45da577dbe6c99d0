/*
 * Gson model of the "Alerts" element, holding a single AlertType rather than a list.
 */
package com.zenrivio.creditmonitoring.data.alertType.accountInfo

import com.google.gson.annotations.SerializedName

data class Alerts(
    @SerializedName("AlertType")
    val alertType: com.zenrivio.creditmonitoring.data.alertType.accountInfo.AlertType
)
