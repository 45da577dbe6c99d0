// Stand-in for Play Billing's Kotlin extensions (billing-ktx): the registry serves billing-ktx only
// at 7.1.1, which needs billing 7 classes, while the code needs billing 5.1.0 (served, used as it
// is). queryPurchasesAsync suspends on the real client's callback.
package com.android.billingclient.api

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The answer of a purchases query. */
data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

/** Queries the owned purchases and suspends until the client answers. */
suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    suspendCancellableCoroutine { cont ->
        queryPurchasesAsync(params) { billingResult, purchases ->
            if (cont.isActive) cont.resume(PurchasesResult(billingResult, purchases))
        }
    }
