package com.zenrivio.sdk.billing

import android.content.Context
import com.zenrivio.sdk.billing.listener.SubscriptionListener
import com.zenrivio.sdk.billing.models.request.SubscriptionRequest

/**
 * Subscription plan lookup. It is separate from purchase handling.
 */
interface SubscriptionService {
    /**
     * Fetch the subscription products information from AMS server.
     *
     * @param context Context instance such as Application context
     * @param subscriptionRequest instance of SubscriptionRequest interface which has subscription data
     * @param subscriptionListener SubscriptionListener instance, passed to get callbacks on success or failure of API fetch.
     */
    fun getSubscriptionPlan(
        context: Context,
        subscriptionRequest: SubscriptionRequest,
        subscriptionListener: SubscriptionListener
    )

    /**
     * Clears the subscription service.
     */
    fun clear()
}
