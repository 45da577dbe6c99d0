/*
 * Callback receiving a subscription response code and a possibly null list of product details.
 */
package com.zenrivio.sdk.billing.listener

import com.zenrivio.sdk.billing.models.ProductDetail

public interface SubscriptionListener {
    public fun onSubscriptionResponse(responseCode: Int, skuDetailsList: List<ProductDetail>?)
}
