/*
 * Gson model of an unlock reply; unlike the status reply, "code" here parses as an Int.
 */
package com.zenrivio.creditmonitoring.data.creditLock

import com.google.gson.annotations.SerializedName

data class CreditLockUnLockResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("code")
    val code: Int
)
