/*
 * Gson model pairing a component Type with an optional success body; the body is nullable and
 * defaults to null.
 */
package com.zenrivio.creditmonitoring.data.alertType.accountInfo

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class AccountInformationBundleComponent(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: com.zenrivio.creditmonitoring.data.alertType.accountInfo.AccountInformationAlertsResponseSuccess? = null,
    @SerializedName("Type")
    val type: Type
)
