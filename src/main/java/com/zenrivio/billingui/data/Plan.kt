/*
 * Gson maps a JSON entry to a plan name and its list of product id strings.
 */
package com.zenrivio.billingui.data

import com.google.gson.annotations.SerializedName

data class Plan(
    @SerializedName("plan")
    var planName: String? = null,
    @SerializedName("product_ids")
    var productIds: ArrayList<String> = arrayListOf()
)
