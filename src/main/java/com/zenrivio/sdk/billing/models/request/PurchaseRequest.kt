/*
 * Holds a purchase's product id and type, with optional old-product fields defaulting to null and
 * -1.
 */
package com.zenrivio.sdk.billing.models.request

data class PurchaseRequest(
    val productId: String,
    val type: String,
    var oldProductId: String? = null,
    var oldProductPurchaseToken: String? = null,
    var prorationMode: Int = -1
)
