/*
 * Top of the chain: pairs a Type with the optional success body, which stays null when the JSON
 * lacks that key.
 */
package com.zenrivio.creditmonitoring.data.alertType.newInquiry.equifax

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class NewInquiryEQFBundleComponent(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: NewInquiryEQFAlertsResponseSuccess? = null,
    @SerializedName("Type")
    val type: Type
)
