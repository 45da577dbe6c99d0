/*
 * Groups one product id, a list of product ids and a type string.
 */
package com.zenrivio.sdk.billing.models.request

data class SubscriptionRequest(
    val productId: String,
    val productIds: List<String>,
    val type: String
)
