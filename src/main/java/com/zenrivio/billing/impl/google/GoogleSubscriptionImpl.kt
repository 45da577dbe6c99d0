/*
 * Fetches subscription product details for a set of product ids and hands the converted result to
 * a SubscriptionListener. getSubscriptionPlan stores the listener, and the query then runs through
 * the shared GoogleBillingConnection once its client is ready. The async reply is mapped by
 * ProductDetailsHelper.getSubscriptionProductDetails and delivered together with the raw response
 * code. clear drops the listener, so replies that arrive afterwards are discarded, and it also
 * disconnects the connection shared with every other user of it.
 */
package com.zenrivio.billing.impl.google

import android.content.Context
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.zenrivio.android.debug.McLog
import com.zenrivio.billing.factory.ISubscription
import com.zenrivio.sdk.billing.listener.SubscriptionListener
import com.zenrivio.sdk.billing.models.request.SubscriptionRequest

class GoogleSubscriptionImpl : ISubscription {

    companion object{
        const val TAG = "GoogleSubscriptionImpl"
    }
    /**
     * Only the latest listener is kept, so a reply to an earlier request still in flight goes to
     * whichever listener is set when it arrives.
     */
    private var listener: SubscriptionListener? = null

    private fun querySubscriptionDetails(
        subscriptionRequest: SubscriptionRequest,
        context: Context,
        subscriptionImpl: GoogleSubscriptionImpl
    ) {
        // Each product id becomes one product entry, and every entry takes the same type from the
        // request.
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    subscriptionRequest.productIds.map { productId ->
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(subscriptionRequest.type)
                            .build()
                    }
                )
                .build()
        GoogleBillingConnection.getBillingClient(context).queryProductDetailsAsync(
            queryProductDetailsParams
        ) { billingResult: BillingResult, productList: MutableList<ProductDetails> ->
            onProductDetailsResponse(subscriptionImpl, billingResult, productList)
        }
    }

    private fun onProductDetailsResponse(
        subscriptionImpl: GoogleSubscriptionImpl,
        billingResult: BillingResult, productList: MutableList<ProductDetails>
    ) {
        // check billingResult
        val responseCode = billingResult.responseCode
        val isSubscriptionInfoAvailable = productList.isNotEmpty()
        McLog.d(TAG,
            "getSubscriptionPlan() isSubscriptionInfoAvailable(${isSubscriptionInfoAvailable})," +
                    " responseCode(${responseCode})"
        )
        // process returned productDetailList
        if(subscriptionImpl.listener != null) {
            // The response code is passed through unchecked. An empty product list yields an empty
            // result list, and the listener is still called with the code.
            val prodccutDetails = ProductDetailsHelper.getSubscriptionProductDetails(productList)
            subscriptionImpl.listener?.onSubscriptionResponse(responseCode, prodccutDetails)
        }
    }

    override fun clear() {
        listener = null
        GoogleBillingConnection.disconnect()
    }

    /**
     * Passing null as the purchases listener also clears any listener set earlier on the shared
     * connection. Inside the lambda, this refers to this GoogleSubscriptionImpl instance.
     */
    fun getSubscriptionDetails(context: Context, subscriptionRequest: SubscriptionRequest) {
        // call executeRequest to access billing Client object
        GoogleBillingConnection.executeRequest(context, null) {

            // query subscription
            querySubscriptionDetails(subscriptionRequest, context, this)
        }
    }

    override fun getSubscriptionPlan(
        context: Context,
        subscriptionRequest: SubscriptionRequest,
        subscriptionListener: SubscriptionListener
    ) {
        this.listener = subscriptionListener
        getSubscriptionDetails(context, subscriptionRequest)
    }
}
