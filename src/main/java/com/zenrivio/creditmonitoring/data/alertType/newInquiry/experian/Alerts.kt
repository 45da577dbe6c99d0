/*
 * Wraps the single alert object found under the "AlertType" key.
 */
package com.zenrivio.creditmonitoring.data.alertType.newInquiry.experian

import com.google.gson.annotations.SerializedName

data class Alerts(
    @SerializedName("AlertType")
    val alertType: AlertType
)
