/*
 * Gson model of a pay status history; the MonthlyPayStatus list starts empty, so an absent key
 * leaves an empty list.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class PayStatusHistory(

    @SerializedName("@status")
    var status: String? = null,
    @SerializedName("@startDate")
    var startDate: String? = null,
    @SerializedName("MonthlyPayStatus")
    var monthlyPayStatus: ArrayList<MonthlyPayStatus> = arrayListOf()
)
