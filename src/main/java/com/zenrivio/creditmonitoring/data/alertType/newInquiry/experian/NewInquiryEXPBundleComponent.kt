/*
 * Top-level model for one bundle component; the inquiry sits under getAlertsResponseSuccess, then
 * alerts, alertType and the detail levels.
 */
package com.zenrivio.creditmonitoring.data.alertType.newInquiry.experian

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

/**
 * The success payload is nullable, so Kotlin makes callers check it before reading alerts.
 */
data class NewInquiryEXPBundleComponent(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: NewInquiryEXPAlertsResponseSuccess? = null,
    @SerializedName("Type")
    val type: Type
)
