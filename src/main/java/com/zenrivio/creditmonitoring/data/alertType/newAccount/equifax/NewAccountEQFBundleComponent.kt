/*
 * Pairs a bundle component's Type with its optional alerts success payload.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAccount.equifax

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class NewAccountEQFBundleComponent (
        @SerializedName("GetAlertsResponseSuccess") val getAlertsResponseSuccess: NewAccountEQFAlertsResponseSuccess? = null,
        @SerializedName("Type") val type: Type
)
