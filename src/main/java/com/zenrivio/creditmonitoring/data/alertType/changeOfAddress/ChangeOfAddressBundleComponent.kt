/*
 * Pairs a Type with an optional success payload; getAlertsResponseSuccess is nullable, so callers
 * must check it before reading its alerts.
 */
package com.zenrivio.creditmonitoring.data.alertType.changeOfAddress

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class ChangeOfAddressBundleComponent (
        @SerializedName("GetAlertsResponseSuccess") val getAlertsResponseSuccess: ChangeOfAddressAlertsResponseSuccess? = null,
        @SerializedName("Type") val type: Type
)
