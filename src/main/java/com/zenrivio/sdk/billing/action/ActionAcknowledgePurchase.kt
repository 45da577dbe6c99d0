/*
 * Finds the first active purchase of the type named in the bus event and acknowledges it. run
 * injects billing and appStateManager, reads "type" from the event data and asks the purchase API
 * for active purchases with purchaseListener. That listener passes the first purchase to
 * acknowledge, which sends the acknowledge request on an IO coroutine with acknowledgeListener. On
 * a non-empty reply, acknowledgeListener saves the first purchase in appStateManager; on the
 * listed failure codes it asks ScheduleAcknowledgement.scheduleForGCO for another attempt.
 * Injection in run must happen before either listener reads the injected fields.
 */
package com.zenrivio.sdk.billing.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.dagger.BillingComponentProvider
import com.zenrivio.sdk.billing.Billing
import com.zenrivio.sdk.billing.ScheduleAcknowledgement
import com.zenrivio.sdk.billing.listener.PurchaseListener
import com.zenrivio.sdk.billing.models.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ActionAcknowledgePurchase(application: Application, busEvent: Event) : AndroidActionASync(application, busEvent) {

    companion object {
        private const val TAG = "ActionAcknowledgePurcha"
    }

    /**
     * The event data is read when the action is built, so run sees the map the event carried at
     * that time.
     */
    private val eventData = busEvent.data

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var billing: Billing

    /**
     * A null or empty reply does nothing, so nothing is acknowledged or scheduled. When several
     * purchases come back, only the one at index 0 is acknowledged.
     */
    private val purchaseListener = object : PurchaseListener {
        override fun onPurchaseResponse(
            responseCode: Int,
            purchaseArray: List<Purchase>?
        ) {
            if (purchaseArray != null && purchaseArray.isNotEmpty()) {
                val purchase = purchaseArray[0]
                McLog.d(
                    TAG,
                    "Query Purchase Response --> responseCode: $responseCode purchase Array: ${
                        Gson().toJson(
                            purchaseArray
                        )
                    }"
                )
                acknowledge(application, purchase)
            }

        }
    }

    private val acknowledgeListener = object : PurchaseListener {

        override fun onPurchaseResponse(
            responseCode: Int,
            purchaseArray: List<Purchase>?
        ) {
            // Takes the first purchase and stores it as JSON, plus its sku and token. An empty
            // reply with any code outside the four listed ones is dropped with no retry.
            if (purchaseArray != null && purchaseArray.isNotEmpty()) {
                McLog.d(
                    TAG,
                    "After Acknowledgement Purchase Response --> responseCode: $responseCode " +
                            "purchase Array: ${Gson().toJson(purchaseArray)}"
                )
                val productInfo = Gson().toJson(purchaseArray[0])
                appStateManager.purchaseJSON = productInfo
                appStateManager.oldProductId = purchaseArray[0].sku.toString()
                // toString on a null token stores the text "null" rather than leaving the field
                // empty.
                appStateManager.oldProductPurchaseToken = purchaseArray[0].purchaseToken.toString()
            } else if (responseCode == -3
                || responseCode == -1
                || responseCode == 2
                || responseCode == 6
            ) {
                // Billing client codes: service timeout, service disconnected, service unavailable, error
                ScheduleAcknowledgement.scheduleForGCO()
            }
        }
    }

    /**
     * Each call makes a fresh CoroutineScope that nothing cancels, so the request can outlive this
     * action. A null purchase token is sent as an empty string.
     */
    private fun acknowledge(application: Application, purchase: Purchase) {
        CoroutineScope(Dispatchers.Default).launch {
            withContext(Dispatchers.IO) {
                billing.getPurchaseAPI().acknowledgePurchase(
                    application,
                    purchase.purchaseToken ?: "",
                    purchase.isAcknowledged,
                    acknowledgeListener
                )
            }
        }
    }

    /**
     * super.run() comes first, then injection. The cast throws if the Application does not
     * implement BillingComponentProvider.
     */
    override fun run() {
        super.run()
        (application as BillingComponentProvider).getBillingComponent().inject(this)

        // Throws if "type" is missing or is not a String, before any billing call is made.
        val type = eventData["type"] as String

        billing.getPurchaseAPI().getActivePurchases(application, type, purchaseListener)
    }

}
