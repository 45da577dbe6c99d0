/*
 * Gson-mapped payload with an action name, a function name and a list of site entries; sites
 * starts as an empty list rather than null.
 */
package com.zenrivio.financialtrasactionmonitoring.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("action")
    var action: String? = null,

    @SerializedName("fnToCall")
    var fnToCall: String? = null,

    @SerializedName("sites")
    var sites: ArrayList<Sites> = ArrayList()
)
