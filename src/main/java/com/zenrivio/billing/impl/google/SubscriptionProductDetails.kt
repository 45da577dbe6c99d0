package com.zenrivio.billing.impl.google

import com.android.billingclient.api.ProductDetails

// Helper data class to encapsulate the selected pricing phases
data class SubscriptionProductDetails(
    val freeOffer: ProductDetails.PricingPhase?,
    val introductoryOffer: ProductDetails.PricingPhase?,
    val basePlan: ProductDetails.PricingPhase?
)
