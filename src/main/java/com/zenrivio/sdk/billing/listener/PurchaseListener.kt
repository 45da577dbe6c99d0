/*
 * Callback receiving a purchase response code and a possibly null purchase list.
 */
package com.zenrivio.sdk.billing.listener

import com.zenrivio.sdk.billing.models.Purchase

public interface PurchaseListener {
    public fun onPurchaseResponse(responseCode: Int, purchases: List<Purchase>?)
}
