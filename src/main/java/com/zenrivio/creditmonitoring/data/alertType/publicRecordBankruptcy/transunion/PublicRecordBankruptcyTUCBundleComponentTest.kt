/*
 * Holds an alerts response; Gson reads the optional success payload and the shared Type value from
 * their JSON keys.
 */
package com.zenrivio.creditmonitoring.data.alertType.publicRecordBankruptcy.transunion

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class PublicRecordBankruptcyTUCBundleComponentTest(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: PublicRecordBankruptcyTUCAlertsResponseSuccess? =null,
    @SerializedName("Type")
    val type: Type
)
