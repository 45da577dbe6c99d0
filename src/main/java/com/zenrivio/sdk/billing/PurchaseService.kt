package com.zenrivio.sdk.billing

import android.app.Activity
import android.content.Context
import com.zenrivio.sdk.billing.listener.PurchaseListener
import com.zenrivio.sdk.billing.models.request.PurchaseRequest

/**
 * These operations are asynchronous. Results come back through the listeners and are not returned.
 */
interface PurchaseService {
    /**
     * Launch purchase billing flow for the given product or sub identifier.
     *
     * @param activity Activity instance, from which the purchase flow is to be launched
     * @param purchaseRequest PurchaseRequest instance, contains purchase data
     * @param purchaseListener PurchaseListener interface instance to get callbacks on success or failure during purchase process.
     */
    fun startPurchase(
        activity: Activity,
        purchaseRequest: PurchaseRequest,
        purchaseListener: PurchaseListener
    )

    /**
     * Upgrade or downgrade existing subscription
     *
     * @param activity Activity instance, from which the purchase flow is to be launched
     * @param purchaseRequest PurchaseRequest instance, contains purchase data
     * @param purchaseListener PurchaseListener interface instance to get callbacks on success or failure during purchase process.
     */
    fun upgradeSubscription(
        activity: Activity,
        purchaseRequest: PurchaseRequest,
        purchaseListener: PurchaseListener
    )

    /**
     * Acknowledges the purchases made from AMS server end.
     *
     * @param context Context instance such as Application context
     * @param purchaseToken Purchase token string, needed for acknowledgement
     * @param isAcknowledged boolean flag to indicate, purchase has already been acknowledged
     * @param purchaseListener PurchaseListener interface instance to get callbacks on success or failure during acknowledgement.
     */
    fun acknowledgePurchase(
        context: Context,
        purchaseToken: String,
        isAcknowledged: Boolean,
        purchaseListener: PurchaseListener?
    )

    /**
     * Find the active purchases for the given context.
     *
     * @param context Context instance such as Application context
     * @param type String which determines which type of product(subs/in-app purchases) to be fetched.
     * @param purchaseListener PurchaseListener interface instance to get callbacks on success or failure during purchase process.
     */
    fun getActivePurchases(
        context: Context, type: String,
        purchaseListener: PurchaseListener
    )

    /**
     * Query the active purchases for the given context.
     *
     * @param context Context instance such as Application context
     * @param type String which determines which type of product(subs/in-app purchases) to be fetched.
     * @param purchaseListener PurchaseListener interface instance to get callbacks on success or failure during purchase process.
     */
    fun queryPurchases(
        context: Context, type: String,
        purchaseListener: PurchaseListener
    )

    /**
     * Find the active purchases against the given productId and remove non-matching purchases from shared pref.
     */
    @Throws(InterruptedException::class)
    fun cleanInActivePurchases(context: Context, type: String)

    /**
     * Clears the Google billing instance
     */
    fun clear()
}
