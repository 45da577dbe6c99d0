package com.zenrivio.billing.impl

import com.zenrivio.billing.factory.IPayment
import com.zenrivio.billing.factory.ISubscription
import com.zenrivio.sdk.billing.Billing
import com.zenrivio.sdk.billing.PurchaseService
import com.zenrivio.sdk.billing.SubscriptionService

/**
 * Hands out the purchase and subscription services of one store.
 */
class BillingImpl(
    private val purchaseService: IPayment,
    private val subscriptionService: ISubscription
) : Billing {
    override fun getPurchaseAPI(): PurchaseService = purchaseService

    override fun getSubscriptionAPI(): SubscriptionService = subscriptionService
}
