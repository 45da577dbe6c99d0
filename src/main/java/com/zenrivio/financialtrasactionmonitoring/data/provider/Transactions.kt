/*
 * Gson-mapped pair of a transaction id and its remediation status; either field may stay null.
 */
package com.zenrivio.financialtrasactionmonitoring.data.provider

import com.google.gson.annotations.SerializedName

data class Transactions(
    @SerializedName("transactionId") var transactionId: Int? = null,
    @SerializedName("remediationStatus") var remediationStatus: String? = null
)
