/*
 * Holds one bundle entry as Gson maps it: the new-account alerts success payload under
 * "GetAlertsResponseSuccess" and a value under "Type".
 */
package com.zenrivio.creditmonitoring.data.alertType.newAccount.transunion

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class NewAccountTUCBundleComponent (
    @SerializedName("GetAlertsResponseSuccess") val getAlertsResponseSuccess: NewAccountTUCAlertsResponseSuccess,
    @SerializedName("Type") val type: Type
) {
    /**
     * Nested values are printed through their own toString.
     */
    override fun toString(): String {
        return "NewAccountTUCBundleComponent(getAlertsResponseSuccess=$getAlertsResponseSuccess, type=$type)"
    }
}
