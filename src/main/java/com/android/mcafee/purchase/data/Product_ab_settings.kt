/*
 * Gson data holder mapping the JSON keys trafficType and trafficTypeValue.
 */
package com.android.mcafee.purchase.data

import com.google.gson.annotations.SerializedName

data class Product_ab_settings(
    @SerializedName("trafficType")
    val trafficType: String,
    @SerializedName("trafficTypeValue")
    val trafficTypeValue: String
)
