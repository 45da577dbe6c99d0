package com.zenrivio.financialtrasactionmonitoring.data.provider

import com.google.gson.annotations.SerializedName

/**
 * Remediate transactions data classes from here
 */

data class FtmTransRemediationRequestModel(
    @SerializedName("transactions")
    var transactions: ArrayList<Transactions> = arrayListOf()
)
