/*
 * Refreshes the access token once after a subscription transition, then publishes a
 * product-features sync. The isRefreshTokenDone flag in AppStateManager gates the work, so runs
 * after a successful refresh do nothing until ActionPurchase clears the flag after a new purchase.
 */
package com.zenrivio.sdk.billing.action

import android.app.Application

import com.android.mcafee.common.event.SyncProductFeaturesEvent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.zenrivio.android.debug.McLog
import com.zenrivio.dagger.BillingComponentProvider
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory

import javax.inject.Inject

class ActionSubscriptionSync(application: Application,event: Event) : AndroidActionASync(application,event) {

    @Inject
    lateinit var subscription: Subscription

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var tokenProvider: AccessTokenFactory

    companion object{}

    override fun run() {
        super.run()

        (application as BillingComponentProvider).getBillingComponent().inject(this)
        McLog.e("ActionSubscriptionSync","run")
        if (!appStateManager.isRefreshTokenDone) {
            McLog.e("ActionSubscriptionSync","isRefreshTokenDone")
            // A null hasSubTransitioned, from missing subscription data or an unset field, changes
            // nothing; false resets the flag and true attempts a forced refresh.
            val hasSubTransitioned = subscription.getSubscriptionData()?.hasSubTransitioned
            if (hasSubTransitioned != null) {
                if (hasSubTransitioned) {
                    McLog.e("ActionSubscriptionSync","hasSubTransitioned")
                    val refreshToken = tokenProvider.getAccessTokenProvider().refreshToken(true)
                   // The flag is set and the sync event published only for a non-empty token; a
                   // null or empty token leaves the flag false, so a later run tries again.
                   if(refreshToken != null && refreshToken.isNotEmpty()){
                       McLog.e("ActionSubscriptionSync","refreshToken")
                       appStateManager.isRefreshTokenDone = true
                       SyncProductFeaturesEvent(true).publish()
                   }
                } else {
                    appStateManager.isRefreshTokenDone = false
                }
            }
        }
    }
}
