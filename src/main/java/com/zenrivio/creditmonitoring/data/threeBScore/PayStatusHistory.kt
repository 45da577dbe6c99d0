/*
 * Gson model pairing "@status" and "@startDate" strings with a MonthlyPayStatus list; when every
 * default is used, the list starts empty.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class PayStatusHistory(
    @SerializedName("@status")
    var status: String? = null,
    @SerializedName("@startDate")
    var startDate: String? = null,
    @SerializedName("MonthlyPayStatus")
    var monthlyPayStatus: ArrayList<MonthlyPayStatus> = arrayListOf()
)
