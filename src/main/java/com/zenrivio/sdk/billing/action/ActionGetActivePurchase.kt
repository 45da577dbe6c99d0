/*
 * Queries active purchases of the type named in the event data and reports the outcome through the
 * action's live data. run injects the dependencies, reads "type" and calls getActivePurchases with
 * purchaseListener. On a non-empty reply the listener saves the first purchase in appStateManager
 * and posts both the response code and the list. Otherwise it posts only the code, so observers
 * must check whether purchaseProductList is present.
 */
package com.zenrivio.sdk.billing.action

import android.app.Application
import androidx.core.os.bundleOf
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.dagger.BillingComponentProvider
import com.zenrivio.sdk.billing.Billing
import com.zenrivio.sdk.billing.listener.PurchaseListener
import com.zenrivio.sdk.billing.models.Purchase
import javax.inject.Inject

class ActionGetActivePurchase(application: Application, eventLiveData: EventWithLiveData) : AndroidActionASyncWithLiveData(application, eventLiveData) {

    companion object {
        private const val TAG = "ActionGetActivePurchase"
    }

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var billing: Billing

    private val eventData = eventLiveData.data

    /**
     * postValue is used because the reply may arrive off the main thread.
     */
    private val purchaseListener = object : PurchaseListener {
        override fun onPurchaseResponse(responseCode: Int, purchaseArray: List<Purchase>?) {
            if (purchaseArray != null && purchaseArray.isNotEmpty() ) {
                McLog.d(TAG, "Get Active Purchase //=====================Response=====================// \n responseCode: $responseCode \n" +
                        "purchase Array: ${Gson().toJson(purchaseArray)}\n\n")
                // Only the purchase at index 0 is saved, even when the list holds more than one.
                val productInfo = Gson().toJson(purchaseArray[0])
                appStateManager.purchaseJSON = productInfo
                appStateManager.oldProductId = purchaseArray[0].sku.toString()
                // A null sku or token is saved as the text "null" by toString.
                appStateManager.oldProductPurchaseToken = purchaseArray[0].purchaseToken.toString()
                liveData.postValue(bundleOf(
                    "billingResponseCode" to responseCode,
                    "purchaseProductList" to purchaseArray))
            } else {
                // Covers both a null and an empty list, so an empty result looks the same as a
                // failed one.
                liveData.postValue(bundleOf("billingResponseCode" to responseCode))
            }
        }
    }

    override fun run() {
        super.run()
        (application as BillingComponentProvider).getBillingComponent().inject(this)

        // Throws if "type" is absent or is not a String.
        val type = eventData["type"] as String

        billing.getPurchaseAPI().getActivePurchases(application, type, purchaseListener)
    }

}
