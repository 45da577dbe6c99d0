/*
 * Top of the parsed tree: Gson reads this bundle component and descends through Alerts, AlertType,
 * TUCAlert and its detail block to reach the inquiry.
 */
package com.zenrivio.creditmonitoring.data.alertType.newInquiry.transunion

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class NewInquiryTUCBundleComponent(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: NewInquiryTUCAlertsResponseSuccess,
    @SerializedName("Type")
    val type: Type
)
