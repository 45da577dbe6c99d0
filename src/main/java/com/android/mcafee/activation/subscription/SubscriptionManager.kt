/*
 * Declares a subscription sync call whose optional listener and flags default to non-silent with
 * remote fetch.
 */
package com.android.mcafee.activation.subscription

import com.android.mcafee.activation.scheduler.ScheduledRefresh

interface SubscriptionManager {

    fun syncSubscription(
        listener: ScheduledRefresh.OnSyncListener? = null,
        silent: Boolean = false,
        isAfterSignIn: Boolean? = null,
        isRemoteFetchRequired: Boolean? = true
    )
}
