/*
 * Loads subscription product details for the ids and type in the event data and posts them to the
 * action's live data. run injects billing, builds a SubscriptionRequest from "productId",
 * "productIds" and "type", and passes it to getSubscriptionPlan with subscriptionListener. The
 * listener posts billingResponseCode, and adds productList whenever the list is non-null.
 */
package com.zenrivio.sdk.billing.action

import android.app.Application
import androidx.core.os.bundleOf
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.dagger.BillingComponentProvider
import com.zenrivio.sdk.billing.Billing
import com.zenrivio.sdk.billing.listener.SubscriptionListener
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.sdk.billing.models.request.SubscriptionRequest
import javax.inject.Inject

class ActionGetSubscriptions(application: Application, eventLiveData: EventWithLiveData) : AndroidActionASyncWithLiveData(application, eventLiveData) {

    @Inject
    lateinit var billing: Billing

    private val eventData = eventLiveData.data

    private val subscriptionListener : SubscriptionListener = object : SubscriptionListener{
        override fun onSubscriptionResponse(
            responseCode: Int,
            productDetailList: List<ProductDetail>?
        ) {
            // Unlike the active purchase actions, an empty but non-null list is still posted under
            // productList.
            if (productDetailList != null) {
                liveData.postValue(bundleOf(
                    "billingResponseCode" to responseCode,
                    "productList" to productDetailList))
            } else {
                liveData.postValue(bundleOf("billingResponseCode" to responseCode))

            }
        }
    }

    override fun run() {
        super.run()
        (application as BillingComponentProvider).getBillingComponent().inject(this)

        val productId = eventData["productId"] as String
        // The cast cannot check element types because of erasure, so a wrong element type only
        // fails later, when an element is read.
        val productIds = eventData["productIds"] as List<String>
        val type = eventData["type"] as String


        // Arguments go in constructor order: single id, id list, then type.
        val request = SubscriptionRequest(
            productId,
            productIds,
            type
        )

        billing.getSubscriptionAPI().getSubscriptionPlan(
            application,
            request,
            subscriptionListener
        )
    }

}
