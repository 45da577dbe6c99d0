/*
 * Gson request body sending the wanted credit lock state as "lock".
 */
package com.zenrivio.creditmonitoring.data.creditLock

import com.google.gson.annotations.SerializedName

data class CreditLockStatusRequest(
    @SerializedName("lock")
    val lock: Boolean
)
