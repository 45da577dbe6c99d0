/*
 * Keeps one shared Play Billing client for the process and runs a caller's task once that client
 * connects or once a bounded number of setups have failed. Callers go through executeRequest,
 * which records the purchases listener and then either runs the task at once or starts
 * connectOrRetry. getBillingClient builds the client lazily with this object as its purchase
 * listener, so purchase updates are relayed through onPurchasesUpdated to whichever listener the
 * latest request set. retryCount is shared by all callers and is reset only when a task runs.
 */
package com.zenrivio.billing.impl.google

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.zenrivio.android.debug.McLog

object GoogleBillingConnection : PurchasesUpdatedListener {

    private var billingClient: BillingClient? = null
    private var purchasesListener: PurchasesUpdatedListener? = null
    private var retryCount = 0

    fun connectOrRetry(context: Context, runnable: Runnable?) {
        getBillingClient(context).startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                // No action needed
            }

            // Starting from 0 in executeRequest with the client not ready, retryCount becomes 1
            // before the first setup. A failed setup raises it to 2 and reconnects, and the next
            // finish runs the task whatever its result. So at most two setups are tried before the
            // task runs.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK ||
                    retryCount == 2
                ) {
                    runnable?.run()
                    retryCount = 0
                } else {
                    retryCount++
                    connectOrRetry(context, runnable)
                }
            }
        })
    }

    fun disconnect() {
        // Dropping the client makes the next getBillingClient build a fresh one. Clearing the
        // listener means purchase updates that arrive later are not forwarded.
        if (billingClient == null) return
        billingClient!!.endConnection()
        billingClient = null
        purchasesListener = null
    }

    @Synchronized
    fun executeRequest(
        context: Context,
        purchasesUpdatedListener: PurchasesUpdatedListener?,
        runnable: Runnable?
    ) {
        // This is replaced on every call, even with null, so purchase updates reach only the
        // listener of the latest caller.
        purchasesListener = purchasesUpdatedListener
        McLog.d("GoogleBillingConnection", "executeRequest() ")
        if (getBillingClient(context).isReady) {
            runnable?.run()
        } else {
            retryCount++
            connectOrRetry(context, runnable)
        }
    }

    fun getBillingClient(context: Context): BillingClient {
        if (billingClient == null) {
            billingClient = BillingClient
                .newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build()
        }
        return billingClient!!
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (purchasesListener != null && purchasesListener != null) {
            purchasesListener!!.onPurchasesUpdated(billingResult, purchases)
        }
    }
}
