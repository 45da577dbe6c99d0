package com.zenrivio.billing.factory

import com.zenrivio.sdk.billing.SubscriptionService

/**
 * A store's subscription plan lookup, as BillingServiceModule provides it for the chosen payment type.
 */
interface ISubscription : SubscriptionService
