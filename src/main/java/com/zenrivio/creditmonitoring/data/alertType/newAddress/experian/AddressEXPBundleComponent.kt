/*
 * Gson model that pairs an optional successful alerts payload with a required Type entry, both
 * read from the bundle JSON.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAddress.experian

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

/**
 * When the JSON has no "GetAlertsResponseSuccess" key, getAlertsResponseSuccess is left null.
 */
data class AddressEXPBundleComponent(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: AddressEXPAlertsResponseSuccess? = null,
    @SerializedName("Type")
    val type: Type
)
