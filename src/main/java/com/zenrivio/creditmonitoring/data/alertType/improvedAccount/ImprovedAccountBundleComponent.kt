/*
 * Gson-mapped bundle entry pairing an optional improved-account alerts payload with a Type;
 * @SerializedName maps the capitalized JSON keys onto the properties.
 */
package com.zenrivio.creditmonitoring.data.alertType.improvedAccount

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class ImprovedAccountBundleComponent(
        @SerializedName("GetAlertsResponseSuccess")
        val getAlertsResponseSuccess: ImprovedAccountAlertsResponseSuccess? = null,
        @SerializedName("Type")
        val type: Type
)
