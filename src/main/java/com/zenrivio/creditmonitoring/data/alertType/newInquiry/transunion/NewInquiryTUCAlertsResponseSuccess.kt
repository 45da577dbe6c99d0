/*
 * Gson model for a successful get-alerts response, holding its Alerts object.
 */
package com.zenrivio.creditmonitoring.data.alertType.newInquiry.transunion

import com.google.gson.annotations.SerializedName

data class NewInquiryTUCAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
