package com.android.mcafee.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.LaunchSubscriptionExpiredEvent
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.AppUtil
import com.android.mcafee.util.DataChangeListenerHandler
import com.google.gson.Gson
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog

/**
 * Holds the subscription and package state parsed from saved JSON and reports every reload to
 * data-change listeners. Parsing runs in the constructor, so the state is ready before the first
 * getter call.
 */
class SubscriptionImplNew(
    mAppStateManager: AppStateManager,
    mLedgerManager: LedgerManager
) : DataChangeListenerHandler(), Subscription {
    /**
     * The constructor parameters are copied into fields so the init block and later calls share
     * one reference.
     */
    private val appStateManager: AppStateManager = mAppStateManager
    private val ledgerManager: LedgerManager = mLedgerManager
    /**
     * Starts as an empty string, so observers get a value even when no subscription data has been
     * parsed.
     */
    private val affIdData = MutableLiveData<String>("")

    private var subscriptionData: SubscriptionData? = null
    private var packageInfo: PackageInfo? = null

    init {
        initializeSubscription()
    }

    /**
     * Initializes the subscription state from the saved app state.
     * 1. Loads subscription data from saved state
     * 2. Checks if subscription is expired and redirects if needed
     * 3. Loads package information from saved state
     * 4. Triggers change notifications for listeners
     */
    private fun initializeSubscription() {
        // Load subscription data from app state storage
        val pdJson = appStateManager.subscriptionJson
        // Must run before the expiry check, which reads the subscriptionData this call fills.
        loadSubscriptionData(pdJson)

        // Check if subscription has expired and show subscription expired screen
        if (isSubscriptionExpired()) {
            // The authentication lookup and event publish run off the calling thread, so
            // construction does not wait on them.
            BackgroundWorker.submit {
                // Only redirect if user is authenticated
                if (ledgerManager.isStatePresent("user_authenticated")) {
                    // Set to false before the expired event is published, and even when the
                    // NorthStar flow suppresses that event.
                    appStateManager.isRefreshTokenDone = false
                    if (!AppUtil.isNorthStarFlowOn(appStateManager)) {
                        LaunchSubscriptionExpiredEvent().publish()
                    }
                }
            }
        }

        // Load package information from saved state
        val piJson = appStateManager.packageInfoJson
        // An empty saved string leaves packageInfo as it was. On first construction that is null.
        if (piJson.isNotEmpty()) {
            try {
                // A parse failure is logged and the previous packageInfo value is kept.
                packageInfo = Gson().fromJson(piJson, PackageInfo::class.java)
            } catch (e: Exception) {
                McLog.w(TAG, "Parsing Package info failed:$piJson")
            }
        }

        // Notify listeners about subscription changes
        notifySubscriptionChanged()
    }

    private fun notifySubscriptionChanged() {
        val sd = subscriptionData
        // Listeners get a null map when no subscription is loaded, rather than a map without a
        // subscription entry.
        val params: MutableMap<String, Any>? = if(sd != null) {
            mutableMapOf<String, Any>("subscription" to sd)
        } else {
            null
        }
        notifyOnDataChanged(params)
    }

    /**
     * Loads subscription data from JSON string and updates the affiliate ID.
     *
     * This method:
     * 1. Parses the JSON string to create a SubscriptionData object
     * 2. Extracts the affiliate ID from the subscription data
     * 3. Stores the affiliate ID in app state
     * 4. Publishes the affiliate ID to observers and listeners
     *
     * The try-catch block ensures that any JSON parsing errors are properly logged
     * and don't crash the application.
     *
     * @param pdJson The JSON string containing subscription data
     */
    private fun loadSubscriptionData(pdJson: String) {
        try {
            // A failed parse keeps the earlier subscriptionData, and the affiliate ID is then left
            // unchanged.
            subscriptionData = Gson().fromJson(pdJson, SubscriptionData::class.java)
            subscriptionData?.let {
                // A null affid becomes the literal text "null" through string templating, and that
                // text is stored and published.
                val affiliate = "${it.affid}"
                appStateManager.affId = affiliate
                publishAffId(affiliate)
            }
        } catch (e: Exception) {
            McLog.w(TAG, "Parsing subscription failed")
        }
    }

    private fun publishAffId(affiliate: String) {
        // postValue delivers on the main thread, so this is safe to call from the background
        // worker.
        affIdData.postValue(affiliate)
        // The key is spelled "affilicateId", and listeners must match that exact spelling.
        notifyOnDataChanged(
            mapOf(
                "affilicateId" to affiliate
            ))
    }

    override fun getSubscriptionData() = subscriptionData

    override fun getPackageInfo() = packageInfo

    override fun getAffId(): LiveData<String> = affIdData

    /**
     * Exposes the mutable holder, so callers of this method can push values that bypass
     * publishAffId.
     */
    fun getAffIdLiveData(): MutableLiveData<String> {
        return affIdData
    }

    override fun getDeviceLicenseCount(): Int{
        // With no subscription loaded, this reports zero licences.
        return subscriptionData?.deviceLicenseCount ?: 0
    }

    override fun getSubscriptionType(): String {
        if (subscriptionData == null) {
            return ""
        }
        // Only the two expired statuses map to a type. Active, extended and free statuses return
        // an empty string.
        return when(subscriptionData?.subStatus) {
            SubscriptionType.TrialExpired.subStatusType -> {
                "trial"
            }
            SubscriptionType.PaidExpired.subStatusType -> {
                "paid"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Checks if the subscription is currently active.
     *
     * A subscription is considered active if:
     * 1. Subscription data exists
     * 2. The subscription status is "Paid-Active"
     *
     * @return true if the subscription is active, false otherwise
     */
    override fun isSubscriptionActive(): Boolean {
        if (subscriptionData == null) {
            return false
        }

        val subscriptionStatus = subscriptionData?.subStatus
        // The double negation reduces to subscriptionStatus == "Paid-Active". Trial-Active and
        // Extend-Expiry-Active count as not active.
        return !(subscriptionStatus == SubscriptionType.PaidActive.subStatusType) == false
    }

    /**
     * Free counts as expired here, so a free user triggers the expired-screen path in
     * initializeSubscription.
     */
    override fun isSubscriptionExpired(): Boolean {
        if (subscriptionData == null) {
            return false
        }

        // List of all statuses that should be considered as "expired"
        // This includes trial expiration, paid expiration, extended expiry expiration, and free status
        val isExpired =subscriptionData?.subStatus == SubscriptionType.TrialExpired.subStatusType ||
                subscriptionData?.subStatus == SubscriptionType.ExtendExpiryExpired.subStatusType||
                subscriptionData?.subStatus == SubscriptionType.PaidExpired.subStatusType ||
                subscriptionData?.subStatus == SubscriptionType.Free.subStatusType

        return isExpired
    }

    override fun isSubscriptionFree(): Boolean {
        if (subscriptionData == null) {
            return false
        }

        val subscriptionStatus = subscriptionData?.subStatus
        // Reduces to subscriptionStatus == "Free".
        return !(subscriptionStatus == SubscriptionType.Free.subStatusType) == false
    }

    override fun updatePackageInfo(piJson: String?) {
        if (piJson.isNullOrBlank()) {
            return
        }
        McLog.d(TAG," piJson  : $piJson")
        try {
            val pkInfo = Gson().fromJson(piJson, PackageInfo::class.java)
            // pkInfo can be null when the JSON is the literal "null", and the resulting exception
            // is caught below.
            if (pkInfo.packageName.isNullOrBlank()) {
                // Keep the previously saved package info when the new one has no package name
                packageInfo = Gson().fromJson(appStateManager.packageInfoJson, PackageInfo::class.java)
            } else {
                // Only JSON that carries a package name is saved, so a blank name never overwrites
                // the stored info.
                appStateManager.packageInfoJson = piJson
                packageInfo = pkInfo
            }

            notifySubscriptionChanged()
        } catch (e: Exception) {
            McLog.w(TAG, "Parsing PackageInfo failed")
        }
    }

    override fun updateSubscriptionData(sdJson: String) {
        // Saved before re-initialising, because initializeSubscription reads the JSON back from
        // app state.
        appStateManager.subscriptionJson = sdJson
        McLog.d(TAG," fdJson  : $sdJson")
        // Re-runs the full initialisation, so a new expired status can publish the expired event
        // again.
        initializeSubscription()
    }

    companion object {
        private const val TAG = "SubscriptionImplNew"
    }
}
