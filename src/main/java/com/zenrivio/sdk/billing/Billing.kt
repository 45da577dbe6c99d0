/*
 * Gives access to the purchase and subscription services through one getter each.
 */
package com.zenrivio.sdk.billing

interface Billing {

    fun getPurchaseAPI(): PurchaseService

    fun getSubscriptionAPI(): SubscriptionService
}
