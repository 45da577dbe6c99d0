/*
 * Adapts Google Play Billing to the IPayment interface. It queries product details and owned
 * purchases, launches purchase or upgrade flows, acknowledges purchases and consumes them. Most
 * public methods first store the caller's PurchaseListener in one shared field, then run their
 * work through GoogleBillingConnection.executeRequest with purchasesUpdatedListener. That callback
 * converts Play Billing Purchase objects into the SDK's Purchase model and forwards them with the
 * response code. Because the listener field is shared, a later call redirects results of any
 * earlier request still pending. Purchase queries wrap the suspending queryPurchasesAsync in
 * runBlocking, so they block the calling thread until Play Billing answers.
 */
package com.zenrivio.billing.impl.google

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.billing.factory.IPayment
import com.zenrivio.sdk.billing.listener.PurchaseListener
import com.zenrivio.sdk.billing.models.request.PurchaseRequest
import java.util.Collections
import java.util.Comparator
import kotlinx.coroutines.runBlocking

class GooglePurchaseImpl : IPayment {

    /**
     * Overwritten by every entry point except cleanInActivePurchases and clear, so only the most
     * recently registered listener hears any result.
     */
    private var listener: PurchaseListener? = null

    /**
     * Single sink for both Play Billing purchase updates and the results this class forwards
     * itself, such as query and acknowledge outcomes.
     */
    private val purchasesUpdatedListener: PurchasesUpdatedListener =
        object : PurchasesUpdatedListener {
            override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
                // Results arriving after clear, or before any listener was registered, are dropped
                // without notice.
                if (listener == null) return
                // A null list becomes a non-null empty list, which is how acknowledgePurchase
                // reports only a response code.
                if (purchases.isNullOrEmpty()) {
                    listener?.onPurchaseResponse(billingResult.responseCode, emptyList())
                    return
                }
                val mcPurchases = purchases.map {
                    val orderId = it.orderId
                    val packageName = it.packageName
                    val productIds = it.products
                    // Only the first product id of a multi-product purchase is kept; an empty
                    // product list yields a null productId.
                    val productId = if (productIds.isEmpty()) null else productIds[0]
                    val isAutoRenewing = it.isAutoRenewing
                    val purchaseTime = it.purchaseTime
                    val purchaseState = it.purchaseState
                    val developerPayload = it.developerPayload
                    val purchaseToken = it.purchaseToken
                    val originalJson = it.originalJson
                    val isAcknowledged = it.isAcknowledged
                    val signature = it.signature
                    val accountIdentifiers = it.accountIdentifiers

                    // Arguments are positional and must match the SDK model's constructor order,
                    // where productId comes after isAcknowledged.
                    return@map com.zenrivio.sdk.billing.models.Purchase(
                        orderId,
                        packageName,
                        isAutoRenewing,
                        purchaseTime,
                        purchaseState,
                        developerPayload,
                        purchaseToken,
                        originalJson,
                        isAcknowledged,
                        productId,
                        signature,
                        accountIdentifiers,
                    )
                }

                listener?.onPurchaseResponse(billingResult.responseCode, mcPurchases)
            }
        }

    companion object {
        const val TAG = "GooglePurchaseImpl"
    }

    /**
     * Consume results are discarded, so neither cleanInActivePurchases nor any listener learns
     * whether a consume succeeded.
     */
    private val consumeResponseListener = ConsumeResponseListener { _, _ ->
        // no-op
    }

    /**
     * Orders by purchaseTime descending: purchases at times 200 and 100 are sorted 200 first, then
     * 100.
     */
    private val purchaseComparator: Comparator<Purchase> by lazy {
        // newest purchase first
        Comparator { p1, p2 -> p2.purchaseTime.compareTo(p1.purchaseTime) }
    }

    /**
     * Builds a single-product flow using the offer token picked by findLeastPricedOfferToken.
     */
    private fun buildFlowParams(productDetails: ProductDetails, recommendedIdentifier: String): BillingFlowParams {
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken(recommendedIdentifier)
            .build()

        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .build()
    }

    /**
     * Starts the consume and returns at once; the outcome only reaches the no-op
     * consumeResponseListener.
     */
    private fun consumePurchase(context: Context, purchase: Purchase) {
        val billingClient = GoogleBillingConnection.getBillingClient(context)
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.consumeAsync(params, consumeResponseListener)
    }

    /**
     * Looks the client up through the application context but launches against the activity; the
     * returned result is not used by queryAndLaunchPurchase.
     */
    private fun launchFlow(activity: Activity, billingFlowParams: BillingFlowParams): BillingResult {
        val billingClient = GoogleBillingConnection.getBillingClient(activity.applicationContext)
        return billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Checks every pricing phase of every offer and returns the token of the offer that owns the
     * single cheapest phase. The comparison is strict, so on a tie the first offer seen is kept.
     * Example: offer A has phases 0 and 9990000 micros and offer B has one phase of 4990000; A is
     * chosen because its 0 phase is lowest. An empty list returns the initial value.
     */
    private fun findLeastPricedOfferToken(
        subscriptionOfferDetailsList: MutableList<ProductDetails.SubscriptionOfferDetails>,
    ): String {
        var tempToken = ""
        var leastPrice = Long.MAX_VALUE
        if (subscriptionOfferDetailsList.isNotEmpty()) {
            for (offerDetail in subscriptionOfferDetailsList) {
                for (price in offerDetail.pricingPhases.pricingPhaseList) {
                    if (price.priceAmountMicros < leastPrice) {
                        leastPrice = price.priceAmountMicros
                        tempToken = offerDetail.offerToken
                    }
                }
            }
        }
        return tempToken
    }

    /**
     * Queries details for one product, then inside executeRequest picks the first details entry
     * and its cheapest offer, builds plain or upgrade flow params and launches. Missing details
     * report DEVELOPER_ERROR with a null list. An upgrade whose request has no
     * oldProductPurchaseToken builds no params, so nothing is launched and nothing is reported.
     */
    private fun queryAndLaunchPurchase(
        activity: Activity,
        aPurchaseRequest: PurchaseRequest,
        upgradeSubscription: Boolean,
    ) {
        val queryProductDetailsParamsBuilder = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(aPurchaseRequest.productId)
                        .setProductType(aPurchaseRequest.type) // SubType here is product type from BILLING CLIENT
                        .build(),
                ),
            )

        McLog.i(TAG, "queryProductDetailsAsync")
        val billingClient = GoogleBillingConnection.getBillingClient(activity.applicationContext)
        // The details query's billingResult is never checked; only whether the returned list is
        // empty decides the path.
        billingClient.queryProductDetailsAsync(queryProductDetailsParamsBuilder.build()) { billingResult, productDetailsList ->
            McLog.i("Google Billing Resp", Gson().toJson(productDetailsList))

            GoogleBillingConnection.executeRequest(activity.applicationContext, purchasesUpdatedListener) {
                if (!productDetailsList.isNullOrEmpty()) {
                    // Only one product id was requested, so only the first entry is used.
                    val productDetail: ProductDetails? = productDetailsList[0]
                    // Null when the details carry no subscription offers; subOfferToken then stays
                    // null and the elvis fallback below is used.
                    val subscriptionOfferDetailsList = productDetail?.subscriptionOfferDetails
                    val formattedProductDetailsList: MutableList<ProductDetails.SubscriptionOfferDetails>? =
                        if (null != subscriptionOfferDetailsList) {
                            copyOfferDetails(subscriptionOfferDetailsList)
                        } else {
                            null
                        }

                    // Select the least priced offer
                    val subOfferToken = formattedProductDetailsList?.let { findLeastPricedOfferToken(it) }

                    if (productDetail != null) {
                        val flowParams = if (upgradeSubscription) {
                            // An upgrade needs the purchase token being replaced; without it
                            // flowParams is null.
                            aPurchaseRequest.oldProductPurchaseToken?.let { oldToken ->

                                buildUpgradeFlowParams(
                                    productDetail,
                                    subOfferToken ?: "",
                                    oldToken,
                                    aPurchaseRequest.prorationMode,
                                )
                            }
                        } else {
                            buildFlowParams(productDetail, subOfferToken ?: "")
                        }

                        // Launch the billing flow with builder request
                        flowParams?.let { launchFlow(activity, it) }
                    } else {
                        listener?.onPurchaseResponse(BillingClient.BillingResponseCode.DEVELOPER_ERROR, null)
                    }
                } else {
                    McLog.d(TAG, "launchPurchase() productDetail is null")

                    listener?.onPurchaseResponse(BillingClient.BillingResponseCode.DEVELOPER_ERROR, null)
                }
            }
        }
    }

    /**
     * Suspends until Play Billing answers; every caller wraps it in runBlocking.
     */
    private suspend fun queryPurchasesSuspend(context: Context, type: String): PurchasesResult {
        val billingClient = GoogleBillingConnection.getBillingClient(context)

        val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
        return billingClient.queryPurchasesAsync(params)
    }

    /**
     * Shallow copy: a new list holding the same offer objects, so the selection step never touches
     * the list owned by ProductDetails.
     */
    private fun copyOfferDetails(
        productOfferDetails: MutableList<ProductDetails.SubscriptionOfferDetails>,
    ): MutableList<ProductDetails.SubscriptionOfferDetails> {
        val copyOfOffers = mutableListOf<ProductDetails.SubscriptionOfferDetails>()
        for (offerDetail in productOfferDetails) {
            copyOfOffers.add(offerDetail)
        }
        return copyOfOffers
    }

    /**
     * Same product params as buildFlowParams, plus update params naming the purchase to replace;
     * prorationMode is passed unchanged to setReplaceProrationMode.
     */
    private fun buildUpgradeFlowParams(
        productDetails: ProductDetails,
        recommendedIdentifier: String,
        oldToken: String,
        prorationMode: Int,
    ): BillingFlowParams {
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken(recommendedIdentifier)
            .build()

        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldToken)
                    .setReplaceProrationMode(prorationMode)
                    .build(),
            )
            .build()
    }

    /**
     * Sends an acknowledge only when isAcknowledged is false. Either way the listener receives a
     * response code and an empty list, because null is passed to purchasesUpdatedListener.
     */
    override fun acknowledgePurchase(
        context: Context,
        purchaseToken: String,
        isAcknowledged: Boolean,
        purchaseListener: PurchaseListener?,
    ) {
        listener = purchaseListener

        GoogleBillingConnection.executeRequest(context, purchasesUpdatedListener) {
            if (!isAcknowledged) {
                val billingClient = GoogleBillingConnection.getBillingClient(context)

                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build()

                billingClient.acknowledgePurchase(acknowledgePurchaseParams) { result ->
                    purchasesUpdatedListener.onPurchasesUpdated(result, null)
                }
            } else {
                // already ack
                val billingResult = BillingResult()
                purchasesUpdatedListener.onPurchasesUpdated(billingResult, null)
            }
        }
    }

    @Throws(InterruptedException::class)
    override fun cleanInActivePurchases(context: Context, type: String) {
        runBlocking {
            val purchasesResult = queryPurchasesSuspend(context, type)
            val responseCode = purchasesResult.billingResult.responseCode
            val purchaseNonSubscriptionList = purchasesResult.purchasesList

            val hasNotSubRequest = !purchaseNonSubscriptionList.isNullOrEmpty()
            // A failed query or an empty result consumes nothing.
            if (responseCode == BillingClient.BillingResponseCode.OK && hasNotSubRequest) {
                for (purchase in purchaseNonSubscriptionList) {
                    if (!purchase.isAutoRenewing) {
                        consumePurchase(context, purchase)
                    }
                }
            }
        }
    }

    /**
     * Drops the listener first so late results are ignored, then disconnects the shared billing
     * connection.
     */
    override fun clear() {
        listener = null
        GoogleBillingConnection.disconnect()
    }

    /**
     * Reports only auto-renewing purchases, newest first. A non-OK response still reaches the
     * listener with its code and an empty list.
     */
    override fun getActivePurchases(context: Context, type: String, purchaseListener: PurchaseListener) {
        listener = purchaseListener

        GoogleBillingConnection.executeRequest(context, purchasesUpdatedListener) {
            runBlocking {
                val purchasesResult = queryPurchasesSuspend(context, type)
                val responseCode = purchasesResult.billingResult.responseCode
                val purchaseList = purchasesResult.purchasesList

                val sortedPurchaseHistory = mutableListOf<Purchase>()
                val hasPurchase = !purchaseList.isNullOrEmpty()
                if (responseCode == BillingClient.BillingResponseCode.OK && hasPurchase) {
                    // check auto renewing = true
                    for (purchase in purchaseList) {
                        if (purchase.isAutoRenewing) {
                            sortedPurchaseHistory.add(purchase)
                        }
                    }

                    // order by date desc (renewal)
                    if (sortedPurchaseHistory.isNotEmpty()) {
                        // Uses purchaseComparator, so the most recent renewal comes first.
                        Collections.sort(sortedPurchaseHistory, purchaseComparator)
                    }
                }

                purchasesUpdatedListener.onPurchasesUpdated(purchasesResult.billingResult, sortedPurchaseHistory)
            }
        }
    }

    /**
     * Reports every purchase of the type, unfiltered and in the order Play Billing returned them;
     * a non-OK response yields an empty list with that code.
     */
    override fun queryPurchases(context: Context, type: String, purchaseListener: PurchaseListener) {
        listener = purchaseListener

        GoogleBillingConnection.executeRequest(context, purchasesUpdatedListener) {
            runBlocking {
                val purchasesResult = queryPurchasesSuspend(context, type)
                val responseCode = purchasesResult.billingResult.responseCode
                val purchaseList = purchasesResult.purchasesList

                val purchasesHistory = mutableListOf<Purchase>()
                val hasPurchase = !purchaseList.isNullOrEmpty()
                if (responseCode == BillingClient.BillingResponseCode.OK && hasPurchase) {
                    for (purchase in purchaseList) {
                        purchasesHistory.add(purchase)
                    }
                }

                purchasesUpdatedListener.onPurchasesUpdated(purchasesResult.billingResult, purchasesHistory)
            }
        }
    }

    /**
     * Plain purchase: queryAndLaunchPurchase with upgrade disabled.
     */
    override fun startPurchase(activity: Activity, purchaseRequest: PurchaseRequest, purchaseListener: PurchaseListener) {
        this.listener = purchaseListener

        queryAndLaunchPurchase(activity, purchaseRequest, false)
    }

    /**
     * Subscription change: requires purchaseRequest.oldProductPurchaseToken, otherwise no flow is
     * launched.
     */
    override fun upgradeSubscription(activity: Activity, purchaseRequest: PurchaseRequest, purchaseListener: PurchaseListener) {
        this.listener = purchaseListener

        queryAndLaunchPurchase(activity, purchaseRequest, true)
    }
}
