/*
 * Success body of the alerts response, holding its Alerts wrapper object.
 */
package com.zenrivio.creditmonitoring.data.alertType.newInquiry.equifax

import com.google.gson.annotations.SerializedName

data class NewInquiryEQFAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
