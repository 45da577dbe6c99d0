/*
 * Fetches the current subscription from the server, stores it, and reacts to changes in the
 * provision id and the auto-renewal flag by updating stored flags and publishing events. A sync
 * starts from execute (run by the scheduler, only for authenticated users) or from
 * syncSubscription. Both lead to syncSubscriptionInternal, which checks connectivity, may drop the
 * cached response, and enqueues an asynchronous request. A usable response is saved first, then
 * handled by handleSubscriptionUpdate and sendSubscriptionAttributes, and then the next refresh is
 * scheduled one day ahead. Every other outcome goes through notifySyncFailed.
 */
package com.android.mcafee.activation.subscription

import android.app.Application

import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.activation.scheduler.ScheduledRefresh
import com.android.mcafee.activation.scheduler.ScheduledRefreshHandler
import com.android.mcafee.activation.subscription.cloudservice.ResponseModel
import com.android.mcafee.activation.subscription.cloudservice.SubscriptionApi
import com.android.mcafee.activation.subscription.events.EventSubscriptionSyncFailed
import com.android.mcafee.activation.subscription.events.EventSubscriptionSyncProgress
import com.android.mcafee.activation.subscription.events.EventSubscriptionSyncSuccess
import com.android.mcafee.common.event.SubscriptionVPNRestart
import com.android.mcafee.common.event.SyncProductFeaturesEvent
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.network.NetworkCache
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.subscription.SubscriptionData
import com.android.mcafee.usermanagement.analytics.SubscriptionAnalyticsEvents
import com.android.mcafee.util.SubscriptionUtils
import com.google.gson.Gson
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "SubscriptionManagerImpl"

/**
 * Implementation of SubscriptionManager which handles the subscription management.
 */
class SubscriptionManagerImpl(
    private val application: Application,
    private val subscriptionApi: SubscriptionApi,
    private val externalDataProvider: ExternalDataProvider,
    private val subscription: Subscription,
    private val ledgerManager: LedgerManager,
    private val networkCache: NetworkCache
) : SubscriptionManager, ScheduledRefresh {

    override val notificationKey: String
        get() = "subscriptioninfo"

    /**
     * These are values of autoRenewalFlag that handleAutoRenewalChange compares against the
     * current and stored flags.
     */
    companion object {
        const val AR_PARTNER_SERVICE = "PartnerService"
        const val AR_FLAG = "No_Stopped"
        const val AR_DEFAULT_FLAG = "DefaultAutoRenewal"
        const val AR_FLAG_NO_DISABLED = "No_Disabled"
    }

    /**
     * Only an explicit true clears the cached "features/v1/Subscription" entry, which makes the
     * request go past the cache; null and false leave any cached response in place.
     */
    private fun invalidateSubscriptionCache(isRemoteFetchRequired: Boolean?) {
        if (isRemoteFetchRequired==true) {
            networkCache.removeCachedData(
                application,
                arrayOf("features/v1/Subscription")
            )
        }
    }

    /**
     * Signal the scheduler to get the subscription data from server with given syncListener.
     */
    override fun execute(listener: ScheduledRefresh.OnSyncListener) {
        // A scheduled run uses isRemoteFetchRequired false, so it keeps the cache, and it passes
        // isAfterSignIn as true.
        if (ledgerManager.isStatePresent("user_authenticated")) {
            syncSubscriptionInternal(listener, false, true, false)
        } else {
            McLog.d(TAG, "User not authenticated so its wrong invocations so complete this scheduler")
            // Reporting success lets the scheduler treat the run as finished, although nothing was
            // fetched and no next refresh is scheduled here.
            listener.onSyncSuccess()
        }
    }

    override fun syncSubscription(
        listener: ScheduledRefresh.OnSyncListener?,
        silent: Boolean,
        isAfterSignIn: Boolean?,
        isRemoteFetchRequired: Boolean?
    ) {

        // The caller's isRemoteFetchRequired is not forwarded: this path always passes true, so it
        // always invalidates the cache.
        syncSubscriptionInternal(listener, silent, isAfterSignIn, true)
    }

    private fun syncSubscriptionInternal(
        listener: ScheduledRefresh.OnSyncListener?,
        silent: Boolean,
        isAfterSignIn: Boolean?,
        isRemoteFetchRequired: Boolean?
    ) {
        // Without a connection the listener gets code "-1" and returns early, so no failure event
        // or error analytics is published.
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "syncSubscription No network")
            listener?.onSyncFailed("-1", "No Internet")
            return
        }

        invalidateSubscriptionCache(isRemoteFetchRequired)


        // The handler is created for each sync and used only on the success path, to schedule the
        // next run.
        var scheduler = ScheduledRefreshHandler(this, ledgerManager)
        McLog.d(TAG, "Syncing Subscription : $isRemoteFetchRequired")

        // The progress event and listener callback fire before the request is enqueued; the result
        // arrives later on a Retrofit callback.
        EventSubscriptionSyncProgress().publish()
        listener?.onSyncProgress()

        val appID = externalDataProvider.getAppID()

        subscriptionApi.getSubscriptionDetails(appID).enqueue(object :
            Callback<ResponseModel> {
            override fun onResponse(call: Call<ResponseModel>, response: Response<ResponseModel>) {
                // text holds the failure reason: "Empty Data" when a successful response has no
                // body or no subscriptionInfo, and "" for an HTTP error, which makes the server's
                // error body the reason.
                val text = if (response.isSuccessful) {
                    val data = response.body()
                    McLog.d(TAG, "response origin cache : ${response.raw().cacheResponse!=null}, remote : ${response.raw().networkResponse!=null}")

                    McLog.d(TAG, "SubscriptionManagerImpl onResponse START\n\"${data}\"")

                    if (data != null) {
                        val subscriptionData = data.subscriptionInfo
                        McLog.d(TAG, "SubscriptionData: $subscriptionData")

                        if (subscriptionData != null) {

                            // The old provision id must be read before updateSubscriptionData;
                            // after the update getSubscriptionData returns the new data, and
                            // handleSubscriptionUpdate compares against it.
                            val oldProvisionID =
                                subscription.getSubscriptionData()?.provisionId ?: ""
                            subscription.updateSubscriptionData(Gson().toJson(subscriptionData))
                            handleSubscriptionUpdate(
                                oldProvisionID,
                                subscriptionData,
                                isAfterSignIn
                            )
                            sendSubscriptionAttributes(
                                subscription,
                                subscriptionData
                            )
                            EventSubscriptionSyncSuccess(silent).publish()
                            listener?.onSyncSuccess()

                            // The next refresh is set 24*60*60*1000 = 86,400,000 ms ahead, which
                            // is one day.
                            scheduleNextRefresh(data, scheduler)
                            publishSyncSuccessAnalytics(subscriptionData)
                            // This returns from onResponse, so a stored subscription skips the
                            // failure reporting below.
                            return

                        }
                    }
                    "Empty Data"
                } else {
                    ""
                }
                val code = response.code().toString()
                val errorBody = response.errorBody()
                // Without a reason of our own, the server's error body is reported
                val error: String = if (text.isEmpty()) {
                    // The whole error body is read as a string; a missing body gives an empty
                    // reason.
                    errorBody?.string() ?: ""
                } else {
                    // The error body goes unread here, so it is handed to closeErrorBody instead
                    // of being left open.
                    OkhttpUtils.closeErrorBody(errorBody)
                    text
                }
                McLog.d(TAG, "onResponse:Subscription failed code:$code error: $error")

                // The sync-failure analytics hit is sent only for responses; transport failures in
                // onFailure report through notifySyncFailed alone.
                publishSyncFailureAnalytics(error)
                notifySyncFailed(listener, code, error, null, call.request().url.toString())
            }

            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                McLog.d(TAG, "onFailure: Subscription Detail failed Throwable: $t")
                // Transport failures have no HTTP code, so the code is "". A null exception
                // message becomes "Internet Failure".
                notifySyncFailed(listener, "", t.message ?: "Internet Failure", null, call.request().url.toString())
            }
        })
    }

    /**
     * The bus event, the listener callback and the REST error analytics are published in that
     * order for every failure after the connectivity check. With errorId null, requestParams is
     * sent empty.
     */
    private fun notifySyncFailed(
        listener: ScheduledRefresh.OnSyncListener?,
        code: String,
        error: String,
        errorId: String? = null,
        url: String
    ) {
        EventSubscriptionSyncFailed(code, error).publish()
        listener?.onSyncFailed(code, error)

        ErrorActionAnalytics(
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.REST_API,
            errorCode = code,
            apiUri = url,
            requestParams = errorId?:"",
            screenName = "subscription",
            errorMessage = error
        ).publish()
    }

    /**
     * Update the provision id and the auto renewal state from the synced subscription data.
     */
    private fun handleSubscriptionUpdate(
        oldProvisionID: String,
        subscriptionData: SubscriptionData,
        isAfterSignIn: Boolean?
    ) {
        // The stored id is read after the update, so it is already the new one. When
        // hasSubTransitioned is true, destinationProvisionId replaces it.
        val newProvisionID = (subscription.getSubscriptionData()?.provisionId ?: "")
            .let { if (subscriptionData.hasSubTransitioned==true) subscriptionData.destinationProvisionId else it }
        McLog.d(
            TAG,
            "oldProvisionId=$oldProvisionID, newProvisionId=$newProvisionID"
        )

        // A changed id is saved and reported to analytics, and the resulting true forces the
        // auto-renewal handling below to run even if the flag did not change.
        val isProvisionIdChanged =
            updateProvisionIdIfChanged(oldProvisionID, newProvisionID)

        handleAutoRenewalChange(subscriptionData, isProvisionIdChanged, isAfterSignIn)

    }

    private fun handleAutoRenewalChange(
        subscriptionData: SubscriptionData,
        isProvisionIdChanged: Boolean,
        isAfterSignIn: Boolean?
    ) {
        val currentARFlag = subscriptionData.autoRenewalFlag

        val prevARFlag = externalDataProvider.getAutoRenewalFlag()
        McLog.d(
            TAG,
            " currentARFlag = $currentARFlag, prevARFlag = $prevARFlag"
        )

        // The branch runs when no flag is stored yet (first sync), when the flag differs from
        // currentARFlag, or when the provision id changed.
        if (
            prevARFlag == null || prevARFlag != currentARFlag || isProvisionIdChanged
        ) {
            // The restart event carries whether the provision id changed, so receivers can tell a
            // plan switch from a flag change.
            publishVpnRestartEvent(isProvisionIdChanged)
            // A null status counts as inactive; only the exact "Paid-Active" counts as active.
            val isSubActive =
                subscriptionData.subStatus?.equals("Paid-Active")
                    ?: false

            // This covers a return to auto-renewal. For example, stored "No_Stopped", current
            // "DefaultAutoRenewal" and status "Paid-Active" set the success bottom-sheet flag.
            if (prevARFlag == AR_FLAG && currentARFlag == AR_DEFAULT_FLAG && isSubActive) {
                externalDataProvider.setSubSuccessBottomSheetFlag(true)
                // Only an explicit false publishes the feature sync; null or true skips it. A null
                // isAfterSignIn uses the two-argument event with false, false.
                if (subscriptionData.hasSubTransitioned == false) {
                    (if (isAfterSignIn != null) SyncProductFeaturesEvent(
                        isAfterSignIn
                    ) else SyncProductFeaturesEvent(false, false)).publish()
                }
            }
            (currentARFlag == AR_FLAG).run {
                // The sub status flag is true exactly when the current flag is "No_Stopped".
                externalDataProvider.setSubStatusFlag(
                    this
                )
            }
            // The VPN reset info shows only for "No_Disabled" on an active paid subscription and
            // is cleared otherwise.
            externalDataProvider.showVPNResetDataInfo((currentARFlag == AR_FLAG_NO_DISABLED && isSubActive))
            // The current flag is stored last, so a later sync with the same flag and an unchanged
            // provision id skips this whole branch.
            externalDataProvider.setAutoRenewalFlag(currentARFlag)
        }
    }

    private fun publishVpnRestartEvent(isProvisionIdChanged: Boolean) {
        McLog.d(
            TAG,
            "publishVPNEvents() isProvisionIdChanged : $isProvisionIdChanged"
        )
        SubscriptionVPNRestart(isProvisionIdChanged).publish()

    }

    /**
     * Update the provisionId in settings if its different
     */
    private fun updateProvisionIdIfChanged(
        oldProvisionID: String,
        newProvisionID: String
    ): Boolean {

        // The comparison is a plain string check, so an empty old id (no earlier data) followed by
        // a non-empty new one counts as a change and is saved.
        return if (oldProvisionID != newProvisionID) {
            externalDataProvider.setProvisionId(newProvisionID)
            val sendAnalyticsEvents = HashMap<String,Any?>().apply {
                set("userAttribute", "")
                set("user_provision_id", newProvisionID)
            }

            SendAnalyticsEvent(sendAnalyticsEvents).publish()
            true
        } else {
            false
        }
    }

    private fun scheduleNextRefresh(responseBody: ResponseModel, scheduler: ScheduledRefreshHandler) {
        scheduler.schedule(24*60*60*1000L)
    }

    /**
     * Publish subscription data attributes via the event bus.
     */
    private fun sendSubscriptionAttributes(
        subscription: Subscription?,
        subscriptionData: SubscriptionData
    ) {
        subscription?.let {
            with(HashMap<String, Any>()) {
                put("userAttribute", "userAttribute")
                // The branches are checked in order: active wins over free, and only the remaining
                // case checks for a trial.
                when {
                    it.isSubscriptionActive() -> {
                        set("product_subscription_status", "active")
                        set("product_subscription_type", "paid")
                    }
                    // A free subscription sets only the type, with no status key.
                    it.isSubscriptionFree() -> {
                        set("product_subscription_type", "free")
                    }
                    else -> {
                        // A trial is reported as type "trial" with status "active". Otherwise the
                        // stored type is used, and the status is "expired" or an empty string.
                        val inTrial = SubscriptionUtils.isUserInTrial(subscriptionData)
                        set(
                            "product_subscription_type",
                            if (inTrial) "trial" else it.getSubscriptionType()
                        )
                        set(
                            "product_subscription_status",
                            if (inTrial) "active" else (if (it.isSubscriptionExpired()) "expired" else "")
                        )
                    }
                }

                set("product_subscription_expiry_date", subscriptionData.expDate)
                SendAnalyticsEvent(this).publish()
            }
        }
    }

    private fun publishSyncFailureAnalytics(error: String) {
        SubscriptionAnalyticsEvents(
            hitEventId = "pps_user_subscription_sync",
            hitAction = "pps_user_subscription_sync",
            hitScreenName = "home",
            hitResults = "failure",
            failureResults = error,
            hitLabel3 = "failure"
        ).publish()
    }

    private fun publishSyncSuccessAnalytics(subscriptionData: SubscriptionData) {
        // Any exception from converting the trial length or time to expiry is only logged, so the
        // success callbacks already sent are not affected.
        try {
            val totalTrialPeriod = SubscriptionUtils.getTotalTrialPeriodDays(
                subscriptionData.subLength.toString()
            )
            val timeToExpiryInDays = SubscriptionUtils.getTimeToExpiryInDays(
                subscriptionData.timeToExpiryInSeconds.toString()
            )
            SubscriptionAnalyticsEvents(
                hitEventId = "pps_user_subscription_sync",
                hitAction = "pps_user_subscription_sync",
                hitScreenName = "home",
                hitResults = "success",
                failureResults = "success",
                hitLabel1 = totalTrialPeriod.toString(),
                hitLabel2 = timeToExpiryInDays.toString(),
                hitLabel3 = ""
            ).publish()
        }catch (e:Exception){
            McLog.d(TAG,e.message.toString())
        }
    }
}
