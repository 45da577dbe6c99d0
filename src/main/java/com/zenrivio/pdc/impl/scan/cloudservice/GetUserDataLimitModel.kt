/*
 * Pairs an allowed maximum count with how many are used.
 */
package com.zenrivio.pdc.impl.scan.cloudservice

import com.google.gson.annotations.SerializedName

data class GetUserDataLimitModel(
    @SerializedName("maximum") val maximum: Int,
    @SerializedName("used") val used: Int
)
