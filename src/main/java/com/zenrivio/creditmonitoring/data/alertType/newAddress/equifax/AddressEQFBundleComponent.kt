/*
 * Top-level bundle entry for the address alert. The payload is nullable and defaults to null, so
 * callers must null-check it before walking down to the address.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAddress.equifax

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class AddressEQFBundleComponent (
    @SerializedName("GetAlertsResponseSuccess") val getAlertsResponseSuccess: AddressEQFAlertsResponseSuccess? = null,
    @SerializedName("Type") val type: Type
) {
    /**
     * A null payload prints as the text null.
     */
    override fun toString(): String {
        return "AddressEQFBundleComponent(getAlertsResponseSuccess=$getAlertsResponseSuccess, type=$type)"
    }
}
