/*
 * One month's payment status, from the JSON attributes @date and @status.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class MonthlyPayStatus(
    @SerializedName("@date")
    var date: String? = null,
    @SerializedName("@status")
    var status: String? = null
)
