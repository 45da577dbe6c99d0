/*
 * Answers the what's-new screen's questions about the user from AppStateManager and publishes its
 * analytics and ledger events. PPS_MIGRATE_START is the migration event id, and
 * UPGRADED_SUBSCRIPTION labels the screen in both analytics events.
 */
package com.android.mcafee.activation.onboarding

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.activation.analytics.MigrationActionAnalytics
import com.android.mcafee.activation.analytics.OnBoardingScreenAnalytics
import com.android.mcafee.common.event.EventAddToLedger
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class WhatsNewViewModel @Inject constructor(application: Application, var mStateManager: AppStateManager)
    : AndroidViewModel(application) {

    companion object {
        const val PPS_MIGRATE_START = "pps_migrate_start"
        const val UPGRADED_SUBSCRIPTION = "upgraded_subscription"
    }

    fun isBasicUser(): Boolean {
        return !mStateManager.isMigratedPaidUser
    }

    fun isPartner(): Boolean {
        // Any affiliate id other than "0", including null, counts as a partner.
        return mStateManager.affId != "0"
    }

    fun isUnRegisteredUser(): Boolean{
        val accountId = mStateManager.migratedAccountId
        // Both a null and an empty account id count as unregistered; the elvis operator handles
        // null.
        return accountId?.isNullOrEmpty() ?: true
    }

    fun sendScreenEvents(){
        val subscription= mStateManager.migratedUserSubscriptionDetailsForAnalytics
        OnBoardingScreenAnalytics(
            category= "onboarding",
            trigger="manual",
            screenDetails= UPGRADED_SUBSCRIPTION,
            screenType="details",
            screenName=subscription,
            screenFlow="migration").publish()
    }

   fun updatedLedgerState(){
       // Publishes the analytics event first, then the ledger event; the fragment publishes
       // navigation right after this returns.
       MigrationActionAnalytics(
           eventId = PPS_MIGRATE_START,
           userType = mStateManager.userType,
           subssription = mStateManager.migratedUserSubscription,
           screenName = UPGRADED_SUBSCRIPTION
           ).publish()
       //Sending the event to Ledger
       Command.publish(EventAddToLedger("whats_new_screen_viewed"))
    }

}
