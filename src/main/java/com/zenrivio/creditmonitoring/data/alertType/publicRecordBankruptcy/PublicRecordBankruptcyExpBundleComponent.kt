/*
 * Holds one bundle entry mapped by Gson: an optional GetAlertsResponseSuccess payload, null by
 * default, alongside its required Type value.
 */
package com.zenrivio.creditmonitoring.data.alertType.publicRecordBankruptcy

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class PublicRecordBankruptcyExpBundleComponent (

    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: PublicRecordBankruptcyExpAlertsResponseSuccess? = null,

    @SerializedName("Type")
    val type: Type
)
