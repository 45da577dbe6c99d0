/*
 * Holds a Gson-serialized transaction query made of account ids, a date range, a type and skip/top
 * values.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import com.google.gson.annotations.SerializedName

data class FtmTransactionRequestModel(
    @SerializedName("account_ids")
    var accountIds: ArrayList<String> = ArrayList(),
    @SerializedName("from_date")
    var fromDate: String? = null,
    @SerializedName("to_date")
    var toDate: String? = null,
    @SerializedName("skip")
    var skip: Int? = null,
    @SerializedName("top")
    var top: Int? = null,
    @SerializedName("type")
    var type: String? = null)
