/*
 * Root Gson object holding the promo list read from the "plans_promo" key.
 */
package com.zenrivio.billingui.data

import com.google.gson.annotations.SerializedName

data class PromoData (
    @SerializedName("plans_promo")
    var promos: ArrayList<Promo> = arrayListOf()
)
