/*
 * Bundles a Plan with its feature carousel items and optional monthly and yearly product details
 * for display.
 */
package com.zenrivio.billingui

import com.android.mcafee.purchase.data.Plan
import com.zenrivio.sdk.billing.models.ProductDetail

/**
 * Both product details are nullable, so either price may be absent, and entitledCount is kept as a
 * String rather than a number.
 */
data class PlanDetailsData (
    val plan: Plan,
    val featureData: List<CarouselViewData>,
    val skuMonthlyDetail: ProductDetail?,
    val skuYearlyDetail: ProductDetail?,
    val isIntroductoryPrice: Boolean,
    val order: Int = Integer.MAX_VALUE,
    val isUserInThisPlan: Boolean = false,
    val packageName: String = "",
    val entitledCount: String = ""
)
