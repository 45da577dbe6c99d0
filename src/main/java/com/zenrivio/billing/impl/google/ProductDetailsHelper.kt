/*
 * Converts Play Billing ProductDetails into the SDK's ProductDetail model by choosing, for each
 * product, which pricing phase supplies the recurring price, the free-trial period and the
 * introductory price. getSubscriptionProductDetails scans every phase of every offer through
 * selectPricingPhases. getProductDetails looks only at the first offer and relies on the order of
 * phases within it. Both produce one entry per input product in input order and fill price and
 * originalPrice from the same phase. Both leave originalJson null and fall back to 0 micros and
 * null text where a phase is missing.
 */
package com.zenrivio.billing.impl.google

import com.android.billingclient.api.ProductDetails
import com.zenrivio.sdk.billing.models.ProductDetail

object ProductDetailsHelper {

    /**
     * This never returns null, and an empty or missing offer list gives an all-null result. On a
     * tie for the highest price, the first phase seen is kept, and when several phases are free
     * the last one wins. Example: one offer with phases 0 (P1W), 1990000 (P1M) and 9990000 (P1M)
     * gives freeOffer P1W, basePlan 9990000 and introductoryOffer 1990000.
     */
    private fun selectPricingPhases(
        offerDetails: List<ProductDetails.SubscriptionOfferDetails>?
    ): SubscriptionProductDetails? {
        if (offerDetails.isNullOrEmpty())
            return SubscriptionProductDetails(null, null, null)

        var freeOffer: ProductDetails.PricingPhase? = null
        var introductoryOffer: ProductDetails.PricingPhase? = null
        var basePlan: ProductDetails.PricingPhase? = null

        offerDetails.forEach { offer ->
            offer.pricingPhases.pricingPhaseList.forEach { pricingPhase ->
                // Find most expensive price (iBasePlan)
                if (basePlan == null || pricingPhase.priceAmountMicros > basePlan!!.priceAmountMicros) {
                    basePlan = pricingPhase
                }

                // Find free offer
                if (pricingPhase.priceAmountMicros == 0L) {
                    freeOffer = pricingPhase
                }
            }

            // Find first paid price below the base plan (iIntroductoryOffer)
            if (introductoryOffer == null) {
                // The ceiling is the highest price seen up to and including this offer, not across
                // all offers. Example: offers [1000000] then [3000000] leave introductoryOffer
                // null, because nothing in either offer is below its own running maximum.
                introductoryOffer = offer.pricingPhases.pricingPhaseList.firstOrNull { pricingPhase ->
                    pricingPhase.priceAmountMicros > 0
                            && pricingPhase.priceAmountMicros < (basePlan?.priceAmountMicros
                        ?: 0L)
                }
            }
        }

        return SubscriptionProductDetails(freeOffer, introductoryOffer, basePlan)
    }

    fun getProductDetails(productList: List<ProductDetails>): List<ProductDetail> {
        val iProductDetailList = mutableListOf<ProductDetail>()

        productList.forEach { subProductDetail ->
            val subscriptionOffers = subProductDetail.subscriptionOfferDetails
            // Only the first offer is read. A product without subscription offers gets null
            // phases, so every price field falls back to null or 0.
            val pricingPhases = subscriptionOffers?.firstOrNull()?.pricingPhases?.pricingPhaseList

            var introductoryPricePhase: ProductDetails.PricingPhase? = null
            // The last phase is taken as the recurring price, so the result depends on the order
            // of pricingPhaseList.
            var subscriptionPricePhase = pricingPhases?.lastOrNull()
            var freeTrialOrIntroductoryPricePhase: ProductDetails.PricingPhase? = null


            // Find the first phase with a non-zero price and different from the current pricingPhase
            if (pricingPhases != null) {
                for (pricingPhase in pricingPhases) {
                    // The comparison is by reference, so only the last phase object itself is
                    // skipped. Example: phases 0 (P1W), 990000 (P1M) and 4990000 (P1M) give
                    // introductory price 990000, free trial P1W and recurring price 4990000.
                    if (pricingPhase.priceAmountMicros > 0 && pricingPhase !== subscriptionPricePhase) {
                        freeTrialOrIntroductoryPricePhase = pricingPhase
                        break
                    }
                }
            }

            // Find the first pricing phase with zero price
            if (pricingPhases != null) {
                for (pricingPhase in pricingPhases) {
                    if (pricingPhase.priceAmountMicros == 0L) {
                        introductoryPricePhase = pricingPhase
                        break
                    }
                }
            }

            // The zero-price phase gives the free-trial period; the first paid phase before the
            // recurring one gives the introductory price.
            val iProductDetail = ProductDetail(
                sku = subProductDetail.productId,
                type = subProductDetail.productType,
                price = subscriptionPricePhase?.formattedPrice,
                priceAmountMicros = subscriptionPricePhase?.priceAmountMicros ?: 0,
                priceCurrencyCode = subscriptionPricePhase?.priceCurrencyCode,
                subscriptionPeriod = subscriptionPricePhase?.billingPeriod,
                freeTrialPeriod = introductoryPricePhase?.billingPeriod,
                title = subProductDetail.title,
                description = subProductDetail.description,
                originalJson = null,
                originalPrice = subscriptionPricePhase?.formattedPrice,
                originalPriceMicros = subscriptionPricePhase?.priceAmountMicros ?: 0,
                introductoryPrice = freeTrialOrIntroductoryPricePhase?.formattedPrice,
                introductoryPriceAmountMicros = freeTrialOrIntroductoryPricePhase?.priceAmountMicros ?: 0,
                introductoryPricePeriod = freeTrialOrIntroductoryPricePhase?.billingPeriod,
                introductoryPriceCycles = freeTrialOrIntroductoryPricePhase?.billingCycleCount ?: 0
            )

            iProductDetailList.add(iProductDetail)
        }
        return iProductDetailList
    }

    /**
     * Unlike getProductDetails, the recurring price here is the most expensive phase across all
     * offers. A product whose offers differ can therefore get its base, free and introductory
     * values from different offers.
     */
    fun getSubscriptionProductDetails(productList: List<ProductDetails>): List<ProductDetail> {
        val iProductDetailList = mutableListOf<ProductDetail>()
        productList.forEach { subProductDetail ->
            val selectedPricePhase = selectPricingPhases(subProductDetail.subscriptionOfferDetails)
            val iProductDetail = ProductDetail(
                sku = subProductDetail.productId,
                type = subProductDetail.productType,
                price = selectedPricePhase?.basePlan?.formattedPrice,
                priceAmountMicros = selectedPricePhase?.basePlan?.priceAmountMicros ?: 0,
                priceCurrencyCode = selectedPricePhase?.basePlan?.priceCurrencyCode,
                subscriptionPeriod = selectedPricePhase?.basePlan?.billingPeriod,
                freeTrialPeriod = selectedPricePhase?.freeOffer?.billingPeriod,
                title = subProductDetail.title,
                description = subProductDetail.description,
                originalJson = null,
                originalPrice = selectedPricePhase?.basePlan?.formattedPrice,
                originalPriceMicros = selectedPricePhase?.basePlan?.priceAmountMicros ?: 0,
                introductoryPrice = selectedPricePhase?.introductoryOffer?.formattedPrice,
                introductoryPriceAmountMicros = selectedPricePhase?.introductoryOffer?.priceAmountMicros ?: 0,
                introductoryPricePeriod = selectedPricePhase?.introductoryOffer?.billingPeriod,
                introductoryPriceCycles = selectedPricePhase?.introductoryOffer?.billingCycleCount ?: 0
            )
            iProductDetailList.add(iProductDetail)
        }
        return iProductDetailList
    }
}
