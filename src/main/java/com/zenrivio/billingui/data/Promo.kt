/*
 * Gson maps a promo entry to its code, its validity string and the plans it covers; missing lists
 * stay empty by default.
 */
package com.zenrivio.billingui.data

import com.google.gson.annotations.SerializedName

data class Promo(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("validity")
    var validity: String? = null,
    @SerializedName("plans")
    var plans: ArrayList<Plan> = arrayListOf()
)
