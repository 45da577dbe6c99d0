/*
 * Holds the success payload of the get-alerts response, read from the "Alerts" key.
 */
package com.zenrivio.creditmonitoring.data.alertType.newInquiry.experian

import com.google.gson.annotations.SerializedName

data class NewInquiryEXPAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
