/*
 * Runs one purchase request from event data and reports the outcome through the action's live
 * data. run() injects dependencies, reads the purchase fields from the extras, unwraps the
 * activity reference, and chooses between upgradeSubscription and startPurchase. Both paths pass
 * purchaseListener to the purchase API. Its callback saves the first purchase in AppStateManager
 * and posts a bundle keyed by billingResponseCode, adding purchaseProduct when purchases arrived.
 * Injection in run() must finish before the callback fires, because the callback reads
 * appStateManager.
 */
package com.zenrivio.sdk.billing.action

import android.app.Activity
import android.app.Application

import androidx.core.os.bundleOf

import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.util.SubscriptionUtils
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.dagger.BillingComponentProvider
import com.zenrivio.sdk.billing.Billing
import com.zenrivio.sdk.billing.listener.PurchaseListener
import com.zenrivio.sdk.billing.models.Purchase
import com.zenrivio.sdk.billing.models.request.PurchaseRequest

import java.lang.ref.SoftReference
import java.lang.ref.WeakReference

import javax.inject.Inject

/**
 * Action class handling purchase events
 */
class ActionPurchase(
    application: Application,
    eventLiveData: EventWithLiveData
) : AndroidActionASyncWithLiveData(application, eventLiveData) {

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var billing: Billing

    @Inject
    lateinit var mProductSettings: ProductSettings

    /**
     * Captured at construction, before injection; run() casts each key to a non-null type, so a
     * missing key or a value of another type throws.
     */
    private val extras: Map<String, Any> = eventLiveData.data

    @Inject
    lateinit var mSubscription: Subscription

    /**
     * Listener which is called back with the purchase result.
     *
     * On success the first purchase is stored in the app state and the result is posted
     * to the live data; otherwise only the response code is posted.
     */
    private val purchaseListener = object : PurchaseListener {
        override fun onPurchaseResponse(responseCode: Int, purchases: List<Purchase>?) {
            McLog.d("ActionPurchase", "Response_Code: $responseCode, PURCHASE_RESPONSE: ${Gson().toJson(purchases)}")
            // A null list and an empty list both take the else branch, so only the response code
            // is posted.
            if (purchases?.isNotEmpty() == true) {
                // Clearing this flag lets ActionSubscriptionSync attempt its token refresh again
                // on its next run.
                appStateManager.isRefreshTokenDone = false
                // Only the purchase at index 0 is persisted; any later purchases reach callers
                // only through the posted bundle.
                appStateManager.purchaseJSON = Gson().toJson(purchases?.get(0))
                appStateManager.oldProductId = purchases[0].sku.toString()
                appStateManager.oldProductPurchaseToken = purchases[0].purchaseToken.toString()

                liveData.postValue(
                    bundleOf(
                        "billingResponseCode" to responseCode,
                        "purchaseProduct" to purchases
                    )
                )
                onPurchaseComplete()
            } else {
                liveData.postValue(
                    bundleOf(
                        "billingResponseCode" to responseCode
                    )
                )
            }
        }
    }

    private fun onPurchaseComplete() {
    }

    // Trial and leave-behind users of packages 663, 655 and 535 cannot upgrade
    private fun canUpgradeSubscription(): Boolean{
        val productSettings = mProductSettings
        val subscriptionLevel = SubscriptionUtils.getSubscriptionLevel(mSubscription,productSettings)
        // Only package ids 663, 655 and 535 are checked against the subscription level; every
        // other package id returns true whatever its level.
        if((mSubscription?.getPackageInfo()?.pkgId == 663) || (mSubscription?.getPackageInfo()?.pkgId == 655) || (mSubscription?.getPackageInfo()?.pkgId == 535)){
            return subscriptionLevel != SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE && subscriptionLevel != SubscriptionUtils.SubscriptionLevel.LEAVE_BEHIND_USER
        }
        return true
    }

    override fun run() {
        super.run()

        (application as BillingComponentProvider).getBillingComponent().inject(this)

        val type: String = extras["type"] as String
        val productId: String = extras["productId"] as String
        val oldProductId: String = extras["oldProductId"] as String
        val oldProductIdToken: String = extras["oldProductIdToken"] as String
        val prorationType: Int = extras["purchaseProrationMode"] as Int

        // The activity may arrive directly or wrapped in a SoftReference or WeakReference; a
        // wrapper is unwrapped here, and a cleared reference yields null, which the Activity cast
        // below does not accept.
        var activityRef = event.data["activityRef"]

        if(activityRef is SoftReference<*>){
            activityRef = activityRef.get()
        }else if(activityRef is WeakReference<*>){
            activityRef = activityRef.get()
        }

        val activity: Activity = activityRef as Activity
        val purchaseRequest = PurchaseRequest(productId, type,oldProductId,oldProductIdToken,prorationType)

        val subscriptionData = mSubscription.getSubscriptionData()
        // Upgrade needs all four conditions; for example, a first purchase with a blank
        // oldProductId always goes to startPurchase, even for a paying subscriber.
        if(subscriptionData != null && !SubscriptionUtils.isUserInTrial(subscriptionData)
            && canUpgradeSubscription() && oldProductId.isNotBlank()){
            billing.getPurchaseAPI().upgradeSubscription(activity, purchaseRequest, purchaseListener)
        } else {
            billing.getPurchaseAPI().startPurchase(activity, purchaseRequest, purchaseListener)
        }

    }
}
