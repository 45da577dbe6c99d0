/*
 * Runs as an asynchronous event-bus action that publishes analytics maps describing product and
 * subscription state. run first injects its fields from the application's activation component, so
 * no injected field may be read before that call. When both the EULA-accepted and
 * user-authenticated ledger states are present, it sends a product-status event, then a
 * subscription-status event and a subscription-details event. Otherwise it sends only a user-state
 * event. Each event is a fresh HashMap wrapped in SendAnalyticsEvent and published.
 */
package com.android.mcafee.activation.pd.action

import android.app.Application

import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.init.BackgroundInitializer
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.subscription.SubscriptionData
import com.android.mcafee.util.SubscriptionUtils
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

import javax.inject.Inject

/**
 * Publishes product and subscription status analytics for the current user.
 */

class SendPDAnalyticAction(application: Application, eventWithLiveData: Event) : AndroidActionASync(application, eventWithLiveData ) {

    /**
     * Supplies the ledger manager whose stored states decide which events run sends.
     */
    @Inject
    lateinit var mBackgroundInitializer: BackgroundInitializer

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var subscription: Subscription

    override fun run() {
        super.run()

        (application as ActivationComponentProvider)
                .activationComponent.inject(this)

        // Both ledger states must be present; a user who accepted the EULA but is not
        // authenticated gets only the user-state event.
        if(isEulaAccepted() && isLoggedIn()) {
            sendProductStatusAnalytics()
            sendSubscriptionStatusAnalytics()
        }else{
            sendUserStateAnalytics()
        }
    }

    private fun sendProductStatusAnalytics(){
        val data: HashMap<String, Any> = HashMap<String, Any>()
        data["userAttribute"] = ""

        // The nested checks give four values: not_entitled when HOME_PROTECTION is off, not_paired
        // when entitled but setup is incomplete, then enabled or disabled from the on flag.
        data["product_shp_connection_status"] =
            if (featureManager.isFeatureEnabled(Feature.HOME_PROTECTION).first) {
                if (appStateManager.isHomeProtectionSetUpCompleted) {
                    if (appStateManager.isHomeProtectionOn) {
                        "enabled"
                    } else {
                        "disabled"
                    }
                } else {
                    "not_paired"
                }
            } else {
                "not_entitled"
            }

        // Only the first element of the pair from isFeatureEnabled is read, here and in the next
        // two entries, and the values are strings rather than booleans.
        data["product_protection_score_enable"] =
            if (featureManager.isFeatureEnabled(Feature.PROTECTION_SCORE).first) "true" else "false"

        // This key uses enable/disable, while its neighbours use true/false.
        data["product_idprotection_status"] =
            if (featureManager.isFeatureEnabled(Feature.EMAIL_MONITORING).first) "enable" else "disable"

        data["product_ftm_status"] =
            if (featureManager.isFeatureEnabled(Feature.FinancialTransactionMonitoring).first) "true" else "false"

        data["product_vpn_setup_status"] =  if (appStateManager.vpnSetupComplete) "done" else "not done"

        data.let {
            // The map is passed as a HashMap with nullable values, the type given to
            // SendAnalyticsEvent here.
            SendAnalyticsEvent(
                data as java.util.HashMap<String, Any?>
            ).publish()
        }
    }

    /**
     * Publishes a status event only when subscription data exists, but always passes that same
     * data on to sendSubscriptionDetailsAnalytics, which handles the null case.
     */
    private fun sendSubscriptionStatusAnalytics(){
        val subscriptionData = subscription.getSubscriptionData()
        var user_status =  ""
        if (subscriptionData != null) {
            val data: HashMap<String, Any> = HashMap<String, Any>()
            data["userAttribute"] = ""
            // Branch order matters: an active subscription is reported as paid before the free or
            // trial checks run, and the free branch sets only the type, not the status.
            if (subscription.isSubscriptionActive()) {
                data["product_subscription_status"] = "active"
                data["product_subscription_type"] = "paid"
            } else if (subscription.isSubscriptionFree()) {
                data["product_subscription_type"] = "free"
            } else {
                // A trial user gets status active; a non-trial subscription that is not expired
                // keeps status as the empty string, e.g. type from getSubscriptionType with status
                // "".
                if (SubscriptionUtils.isUserInTrial(subscriptionData)) {
                    data["product_subscription_type"] = "trial"
                    user_status  = "active"
                } else {
                    data["product_subscription_type"] = subscription.getSubscriptionType()
                    if (subscription.isSubscriptionExpired())
                    {
                        user_status = "expired"
                    }
                }
                data["product_subscription_status"] = user_status
            }
            // The expiry date is added whichever branch ran.
            data["product_subscription_expiry_date"] = subscriptionData.expDate
            data.let {
                SendAnalyticsEvent(
                    data as java.util.HashMap<String, Any?>
                ).publish()
            }
        }

        sendSubscriptionDetailsAnalytics(subscriptionData)
    }

    private fun sendSubscriptionDetailsAnalytics(subscriptionData: SubscriptionData?) {
        if (subscriptionData != null) {
            val data: HashMap<String, Any> = HashMap<String, Any>()
            // This map, like the user-state one, is marked with userAttributeToMoE instead of
            // userAttribute.
            data["userAttributeToMoE"] = ""
            data["Subscription_Active"] = subscription.isSubscriptionActive()
            data["Subscription_Expiry_Date"] = subscriptionData.expDate
            // The seconds value is turned into a string before SubscriptionUtils converts it to
            // days.
            data["Subscription_Days_Left"] =
                SubscriptionUtils.getTimeToExpiryInDays(subscriptionData.timeToExpiryInSeconds.toString())
            data["User_State"] =
                SubscriptionUtils.getUserSubscriptionState(subscriptionData).userState
            data.let {
                SendAnalyticsEvent(
                    data as java.util.HashMap<String, Any?>
                ).publish()
            }
        } else
        {
            // Without subscription data the user-state event is sent instead, and it fetches the
            // data again itself.
            sendUserStateAnalytics()
        }
    }

    private fun sendUserStateAnalytics(){
        val subscriptionData = subscription.getSubscriptionData()
        val data: HashMap<String, Any> = HashMap<String, Any>()
        data["userAttributeToMoE"] = ""
        // Missing subscription data is reported as the FREE state; otherwise the state is derived
        // from the data.
        data["User_State"] =
            if (subscriptionData == null){
                SubscriptionUtils.UserSubscriptionState.FREE.userState
            }
            else {
                SubscriptionUtils.getUserSubscriptionState(subscriptionData).userState
            }
        data.let {
            SendAnalyticsEvent(
                data as java.util.HashMap<String, Any?>
            ).publish()
        }
    }

    /**
     * Both checks ask only whether a named state is present in the ledger manager, and they need
     * mBackgroundInitializer to be injected already.
     */
    fun isEulaAccepted(): Boolean{
        return mBackgroundInitializer.mLedgerManager.isStatePresent("eula_accepted")
    }
    fun isLoggedIn(): Boolean{
        return mBackgroundInitializer.mLedgerManager.isStatePresent("user_authenticated")
    }
}
