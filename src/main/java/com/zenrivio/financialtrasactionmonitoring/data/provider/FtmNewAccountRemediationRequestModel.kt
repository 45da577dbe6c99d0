/*
 * Request body that carries a list of Insights under "insights", which starts empty.
 */
package com.zenrivio.financialtrasactionmonitoring.data.provider

import com.google.gson.annotations.SerializedName

data class FtmNewAccountRemediationRequestModel(
    @SerializedName("insights")
    var insights: ArrayList<Insights> = arrayListOf()
)
