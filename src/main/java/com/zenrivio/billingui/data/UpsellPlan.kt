/*
 * Upsell plan with its name, price, id, device count and feature rows; pfResponse is null until
 * callers set it after construction.
 */
package com.zenrivio.billingui.data

import com.android.mcafee.purchase.data.PFResponse

class UpsellPlan(
    val name: String,
    val price: String,
    val planId: String,
    val deviceCount: Int,
    val features: List<PlanFeatureItem>,
) {
    var pfResponse: PFResponse? = null
}
