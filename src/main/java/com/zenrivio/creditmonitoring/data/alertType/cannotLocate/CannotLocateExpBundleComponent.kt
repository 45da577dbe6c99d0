/*
 * Bundle component that pairs a type with an optional alerts success response.
 */
package com.zenrivio.creditmonitoring.data.alertType.cannotLocate

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class CannotLocateExpBundleComponent (
        @SerializedName("GetAlertsResponseSuccess") val getAlertsResponseSuccess : CannotLocateExpAlertsResponseSuccess? = null,
        @SerializedName("Type") val type : Type
)
