/*
 * Backs the expired-subscription screen: it reads the current subscription status to pick
 * headings, payment triggers, analytics screen names and which feature cards to show, and turns
 * user actions into published events. Each asynchronous action (safe-browsing stop, broadcast
 * logout, Auth0 logout, subscription sync) creates a fresh LiveData, passes it to the published
 * event or callback, and returns it for the caller to observe. The broadcast logout keeps its
 * receiver and LiveData in fields so that LogoutReceiver can post the status and then unregister
 * itself. A refresh flag in AppStateManager is read by shouldRefreshSubscription and cleared by
 * subsRefreshed.
 */
package com.zenrivio.billingui.viewmodel

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.StopSB
import com.android.mcafee.common.event.StopVPNEvent
import com.android.mcafee.common.event.SyncSubscriptionWithLiveDataEvent
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.purchase.Purchase
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.subscription.SubscriptionType
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.zenrivio.billingui.CarouselViewData
import com.zenrivio.billingui.event.ClearAllNotificationsEvent
import com.zenrivio.billingui.event.LogoutEvent
import com.zenrivio.ispsdk.PaymentTrigger
import com.zenrivio.oauth.auth0.AuthOManager
import com.zenrivio.sdk.billingui.R
import java.net.HttpURLConnection
import javax.inject.Inject

class SubscriptionExpireViewModel@Inject constructor(
    application: Application,
    private val featureManager: FeatureManager,
    private val purchase: Purchase,
    private val subscription: Subscription,
    private val mStateManager : AppStateManager,
    private val userInfoProvider: UserInfoProvider,
    private val mAuth0Manager : AuthOManager
) :AndroidViewModel(application) {
    /**
     * True only when the purchase catalog's action type equals "store", ignoring case; a missing
     * catalog, action or type gives false, so getPurchaseButtonText falls back to the
     * provider-account label.
     */
    private fun isStorePurchase(): Boolean {
        val action = purchase.getPurchaseCatalog()?.action
        if (action?.type?.equals("store", true) == true) {
            return true
        }
        return false
    }

    private fun getContext() : Context{
            return getApplication()
    }
    fun clearAllNotification(){
        ClearAllNotificationsEvent().publish()
    }

    fun clearOldProductData() {
        // Both stored old-product values are reset to empty strings rather than removed.
        mStateManager.oldProductId = ""
        mStateManager.oldProductPurchaseToken = ""
    }

    fun disableSafeBrowsing() : MutableLiveData<Bundle> {
        // A new LiveData per call means an observer sees only the result of its own request.
        val liveData = MutableLiveData<Bundle>()
        StopSB(liveData, true).publish()
        return liveData
    }

    /**
     * Builds one card per supported feature, in Feature.values() order. The status is first
     * collapsed into the key that feature data lists in supported_sub_status: trial, trial-expired
     * and free give "Trial-Active", paid and paid-expired give "Paid-Active". For example, a
     * PaidExpired user gets the VPN card only if VPN's data contains "Paid-Active".
     */
    fun getCarouselData(): MutableList<CarouselViewData> {
        val features = Feature.values()
        val carouselList = mutableListOf<CarouselViewData>()
        // A missing subscription or status becomes the empty string, which takes the else branch
        // below and is looked up as an empty key.
        val subStatus = subscription.getSubscriptionData()?.subStatus ?: ""
        val obtainedVal = when(subStatus) {
            SubscriptionType.TrialActive.subStatusType,
            SubscriptionType.TrialExpired.subStatusType,
            SubscriptionType.Free.subStatusType -> "Trial-Active"
            SubscriptionType.PaidActive.subStatusType,
            SubscriptionType.PaidExpired.subStatusType -> "Paid-Active"
            else -> ""
        }
        for(feature: Feature in features) {
            val featureData = featureManager.getFeatureData(feature)
            // A null feature entry or a null supported list skips the feature, because the
            // safe-call chain yields null rather than true.
            if (featureData?.supported_sub_status?.contains(obtainedVal) == true) {
                // Only these four features have cards; any other supported feature adds nothing.
                // EMAIL_MONITORING uses the phone-monitoring strings, which getScreenName also
                // matches on.
                when(feature) {
                    Feature.SAFE_BROWSING -> carouselList.add(
                        CarouselViewData(
                            getString(R.string.feature_sb_title),
                            getString(R.string.feature_sb_desc),
                            R.drawable.ic_feature_value_sb
                        )
                    )
                    Feature.ANTIVIRUS -> carouselList.add(
                        CarouselViewData(
                            getString(R.string.feature_av_title),
                            getString(R.string.feature_av_desc),
                            R.drawable.ic_feature_value_av
                        )
                    )
                    Feature.VPN -> carouselList.add(
                        CarouselViewData(
                            getString(R.string.feature_vpn_title),
                            getString(R.string.feature_vpn_desc),
                            R.drawable.ic_feature_value_vpn
                        )
                    )
                    Feature.EMAIL_MONITORING -> carouselList.add(
                        CarouselViewData(
                            getString(R.string.phone_monitoring_title),
                            getString(R.string.phone_monitoring_desc),
                            R.drawable.ic_feature_value_dws
                        )
                    )
                    else -> {

                    }
                }
            }
        }
        return carouselList
    }

    fun getMAuth0Manager() = mAuth0Manager

    fun getMcafeeSupportURL() = userInfoProvider.mcafeeSupportURL

    /**
     * Evaluated on each call, so a catalog change between calls changes the label.
     */
    fun getPurchaseButtonText() = if (isStorePurchase())
        getString(R.string.see_plan_details)
    else
        getString(R.string.go_to_provider_account)

    /**
     * Maps a card title back to an analytics screen name by comparing it with the same string
     * resources getCarouselData uses, so it must be one of those exact resolved strings; any other
     * title gives an empty name. The prefix follows isTrailPeriodEnded: the VPN title with a
     * TrialExpired status gives "free_trial_ended_privacy_card".
     */
    fun getScreenName(title: String): String =
        when (title) {
            getString(R.string.phone_monitoring_title) -> if (isTrailPeriodEnded()) "free_trial_ended_digital_identity_card" else "subscription_ended_digital_identity_card"
            getString(R.string.feature_vpn_title) -> if (isTrailPeriodEnded()) "free_trial_ended_privacy_card" else "subscription_ended_privacy_card"
            getString(R.string.feature_av_title) -> if (isTrailPeriodEnded()) "free_trial_ended_virus_free_card" else "subscription_ended_virus_free_car"
            getString(R.string.feature_sb_title) -> if (isTrailPeriodEnded()) "free_trial_ended_browse_card" else "subscription_ended_browse_card"
            else -> ""
        }

    /**
     * Reads from the application context's resources, so no Activity is needed.
     */
    fun getString(resource: Int): String {
        return getContext().resources.getString(resource)
    }

    /**
     * TrialActive and TrialExpired both count as trial, as in getTrigger, getUserStatus and
     * isTrailPeriodEnded; every other status, null included, takes the subscription branch.
     */
    fun getSubscriptionHeading() : String {
        val subsStatus = subscription.getSubscriptionData()?.subStatus
        return if (subsStatus == SubscriptionType.TrialActive.subStatusType || subsStatus == SubscriptionType.TrialExpired.subStatusType)
            getString(R.string.trial_expired)
        else
            getString(R.string.subscription_ended)
    }

    fun getTrigger(): String {
        val subsStatus = subscription.getSubscriptionData()?.subStatus
        return if (subsStatus == SubscriptionType.TrialActive.subStatusType || subsStatus == SubscriptionType.TrialExpired.subStatusType)
            PaymentTrigger.TRIAL_EXPIRED.source
        else
            PaymentTrigger.SUBS_EXPIRED.source
    }

    fun getUserInfoProvider() = userInfoProvider

    fun getUserStatus() : String {
        val subsStatus = subscription.getSubscriptionData()?.subStatus
        return if (subsStatus == SubscriptionType.TrialActive.subStatusType || subsStatus == SubscriptionType.TrialExpired.subStatusType)
            getString(R.string.monetization_trial)
        else
            getString(R.string.monetization_subscription)
    }

    fun isLoggedInThroughAuth0() = mStateManager.isAuthenticationThroughAuth0

    fun isSubscriptionActive() = subscription.isSubscriptionActive()

    /**
     * True for an active trial as well as an expired one; a null subscription or status gives
     * false.
     */
    fun isTrailPeriodEnded() : Boolean {
        val subsStatus = subscription.getSubscriptionData()?.subStatus
        return subsStatus == SubscriptionType.TrialActive.subStatusType || subsStatus == SubscriptionType.TrialExpired.subStatusType
    }

    /**
     * A new receiver and LiveData are created on every call and replace the fields, so a receiver
     * from an earlier call keeps its registration until its status arrives and posts to the newest
     * LiveData.
     */
    fun logoutOperation() : MutableLiveData<Bundle> {
        logoutReceiver = LogoutReceiver()
        logoutLiveData = MutableLiveData()
        val filter = IntentFilter(BROADCAST_ACTION_LOGOUT)
        // From Android 13 the flag form keeps the receiver unexported, so broadcasts from other
        // apps cannot reach it; older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getApplication<Application>().registerReceiver(logoutReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            getApplication<Application>().registerReceiver(logoutReceiver, filter)
        }
        // Registration comes before publishing, so a status broadcast sent in response cannot
        // arrive before the receiver listens.
        LogoutEvent(logoutLiveData, true).publish()
        return logoutLiveData
    }

    /**
     * No receiver is involved: the AuthOManager callback posts straight to a LiveData local to
     * this call. Success posts STATUS "204" (HTTP_NO_CONTENT) and failure posts "0", both as
     * strings, so observers compare string values. postValue works from any thread, so the
     * callback's thread does not matter.
     */
    fun logoutThroughAuth0(activity: Activity) : LiveData<Bundle> {
        val mLogOutStatus = MutableLiveData<Bundle>()
        mAuth0Manager.logout(activity, object : Callback<Void?, AuthenticationException> {
            override fun onSuccess(payload: Void?) {
                // Update the bundle to store the logout status as successful
                val bundle = Bundle()
                bundle.putString(STATUS, HttpURLConnection.HTTP_NO_CONTENT.toString())
                mLogOutStatus.postValue(bundle)
            }

            override fun onFailure(error: AuthenticationException) {
                // Update the bundle to store the logout status as failed
                val bundle = Bundle()
                bundle.putString(STATUS, 0.toString())
                mLogOutStatus.postValue(bundle)
            }
        })
        return mLogOutStatus
    }

    fun shouldRefreshSubscription(): Boolean {
        // Gives false when the flag was never stored; subsRefreshed writes it back to false after
        // a refresh.
        return mStateManager.getBoolean(SHOULD_REFRESH_SUBS, false)
    }

    fun stopVPN() {
        StopVPNEvent().publish()
    }

    fun subsRefreshed() {
        mStateManager.setBoolean(SHOULD_REFRESH_SUBS, false)
    }

    fun syncSubscription() : LiveData<Bundle?> {
        // The Bundle type is nullable here, unlike the other result LiveData, so observers must
        // handle a null value.
        val syncSubscriptionLiveData = MutableLiveData<Bundle?>()
        SyncSubscriptionWithLiveDataEvent(syncSubscriptionLiveData).publish()
        return syncSubscriptionLiveData
    }

    companion object{
        /**
         * The only action the LogoutReceiver filter accepts.
         */
        const val BROADCAST_ACTION_LOGOUT = "com.zenrivio.pps.logout"
        /**
         * Key for the status string in every result Bundle and for the int extra read from the
         * logout broadcast.
         */
        const val STATUS = "status"
        const val SHOULD_REFRESH_SUBS = "EXP_SCREEN_SHOULD_REFRESH_SUBS"
    }

    /**
     * Both are lateinit: reading either before the first logoutOperation call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var logoutLiveData: MutableLiveData<Bundle>
    lateinit var logoutReceiver: LogoutReceiver

    /**
     * Declared inner so onReceive can reach the view model's logoutLiveData field.
     */
    inner class LogoutReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val bundle = Bundle()
            // A missing extra gives the default 101; status is null only when the intent is null,
            // and then a null string is stored.
            val status = intent?.getIntExtra(STATUS, 101)
            bundle.putString(STATUS, status?.toString())
            logoutLiveData.postValue(bundle)
            // The receiver unregisters itself from the application context once it has posted the
            // status.
            context?.applicationContext?.let {
                // With a null context nothing is unregistered.
                it.unregisterReceiver(this)
            }
        }
    }
}
