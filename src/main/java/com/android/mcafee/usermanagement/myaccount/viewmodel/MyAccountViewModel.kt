/*
 * Backs the account screen: it reads user, role and subscription state from AppStateManager,
 * Subscription and ProductSettings and turns it into display strings, flags and analytics maps.
 * Each long-running action, such as logout, subscription sync, adding a phone number, or sending,
 * resending or verifying an OTP, follows one pattern: create a fresh MutableLiveData, register a
 * not-exported receiver on the application context for one broadcast action, publish an event on
 * the Command bus, and return the LiveData for the receiver to post a status Bundle to. The phone
 * flow shares transactionKey and otpCode across receivers, so calls must run in order: send OTP,
 * then verify, then add the number. The init block requests EULA data and parses the
 * manage-account config.
 */
package com.android.mcafee.usermanagement.myaccount.viewmodel

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.mcafee.common.event.EventGetEulaDetailsData
import com.android.mcafee.common.event.LaunchSubscriptionExpiredEvent
import com.android.mcafee.common.event.ResendOtp
import com.android.mcafee.common.event.SendOtp
import com.android.mcafee.common.event.SyncProductFeaturesEvent
import com.android.mcafee.common.event.SyncSubscriptionEvent
import com.android.mcafee.common.event.VerifyOtp
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.dashboard.DashboardCardManager
import com.android.mcafee.dashboard.DashboardInitListener
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.notificationRoomStorage.NotificationDBManager
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.DeviceStatus
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.subscription.SubscriptionData
import com.android.mcafee.subscription.SubscriptionType
import com.android.mcafee.usermanagement.analytics.SubscriptionAnalyticsEvents
import com.android.mcafee.usermanagement.myaccount.data.SendOtpResponsePhoneNumber
import com.android.mcafee.usermanagement.myaccount.data.VerifyOtpResponsePhoneNumber
import com.android.mcafee.usermanagement.myaccount.events.AddPhoneNumberEvent
import com.android.mcafee.usermanagement.myaccount.events.EventUserDetails
import com.android.mcafee.usermanagement.myaccount.events.SyncPhoneNumberSettingsEvent
import com.android.mcafee.usermanagement.utils.UserMgtUtility
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.AppUtil
import com.android.mcafee.util.SubscriptionUtils
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zenrivio.android.analytics.event.ScreenEvent
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.debug.McLog
import com.zenrivio.oauth.auth0.AuthOManager
import com.zenrivio.oauth.event.LogoutServiceEvent
import com.zenrivio.oauth.event.LogoutTrigger
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * Every dependency is injected; the AndroidViewModel base supplies the application context used
 * for string lookups and for registering the receivers, so the receivers are tied to the
 * application rather than to an activity.
 */
class MyAccountViewModel @Inject constructor(application: Application,
                                             var mStateManager: AppStateManager,
                                             var userInfoProvider: UserInfoProvider,
                                             var featureManager: FeatureManager,
                                             var subscription: Subscription,
                                             var mLedgerManager: LedgerManager,
                                             private val mAuth0Manager: AuthOManager,
                                             var productSettings: ProductSettings,
                                             val mDashboardCardManager: DashboardCardManager,
                                             val mNotificationDBManager: NotificationDBManager) : AndroidViewModel(application) {

    /**
     * Intent extra keys and event_type values read by the receivers below, plus the broadcast
     * action that syncSubscriptions listens for.
     */
    companion object {
        const val EVENT_TYPE = "event_type"
        const val ERROR_CODE = "error_code"
        const val ERROR_MESSAGE = "error_msg"
        const val EVENT_VALUE_PROGRESS = "progress"
        const val EVENT_VALUE_SUCCESS = "success"
        const val EVENT_VALUE_FAILED = "failed"
        const val BROADCAST_ACTION_SUBSCRIPTION_INFO_SYNC = "com.zenrivio.pps.subscriptioninfosync"
        private const val TAG = "MyAccountViewModel"
    }

    /**
     * manageAccountConfig is filled in init by loadManageAccountConfig, so this is false whenever
     * the product setting is empty or fails to parse.
     */
    fun shouldShowMyAccount(): Boolean {
        return manageAccountConfig.isVisible
    }

    fun getUserRole(): String {
        return mStateManager.smbUserRole
    }

    fun getAdminEmail(): String {
        return mStateManager.smbAdminEmail
    }

    fun getUserRoleFromToken(): String {
        return mStateManager.userRole
    }

    /**
     * The state store can hold the literal text "null"; it is mapped to an empty string so the UI
     * never shows it, e.g. "null" gives "" while "Sam" gives "Sam".
     */
    fun getDisplayName(): String {
        val displayName = mStateManager.smbDisplayName
        return if (displayName == "null") "" else displayName
    }

    /**
     * Same literal "null" mapping as getDisplayName; used only when formatting the SMB
     * subscription description.
     */
    private fun getSmbBusinessName(): String {
        val buisnessName = mStateManager.smbBuisnessName
        return if (buisnessName == "null") "" else buisnessName
    }

    /**
     * Returns "" when the parsed config has no url, including the default config used on empty or
     * bad JSON.
     */
    fun getManageAccountURL(): String {
        return manageAccountConfig.url ?: ""
    }

    /**
     * Any exception raised while reading the stored email is swallowed and shows up as an empty
     * string.
     */
    fun getUserEmail(): String {
        return try {
            mStateManager.email
        } catch (e: Exception) {
            ""
        }
    }

    fun getSubscriptionData(): SubscriptionData? {
        return subscription.getSubscriptionData()
    }

    /**
     * Active means subStatus contains DeviceStatus.ACTIVE's name, ignoring case; missing data
     * counts as not active. A non-active subscription shows the expired text only when the
     * north-star treatment is exactly "on", and otherwise shows nothing.
     */
    fun getSubscriptionStatusName(): String {
        val isNorthStarEnabled = mStateManager.northStarSplitTreatment == "on"
        return try {
            val subscriptionData: SubscriptionData? = subscription.getSubscriptionData()
            val isActive = subscriptionData?.subStatus?.contains(DeviceStatus.ACTIVE.name, true) ?: false
            if (isActive) getString(
                    getApplication(),
                    com.android.mcafee.usermanagement.R.string.subscription_active
            ) else if (isNorthStarEnabled) getString(
                    getApplication(),
                    com.android.mcafee.usermanagement.R.string.subscription_expired
            ) else ""
        } catch (e: NumberFormatException){
            // When a NumberFormatException escapes the lookup, the choice goes by the north-star
            // flag alone: "on" gives the active text and anything else gives the expired text.
            if (isNorthStarEnabled) getString(
                    getApplication(),
                    com.android.mcafee.usermanagement.R.string.subscription_active
            ) else getString(
                    getApplication(),
                    com.android.mcafee.usermanagement.R.string.subscription_expired
            )
        }
    }

    /**
     * Returns "-" when there is no subscription data. Paid-active, paid-expired and trial-expired
     * keep the display name as it is, even when it is empty, and any status not listed does the
     * same. Trial-active and free fall back to a generic string only when the display name is
     * empty.
     */
    fun getSubscriptionName(): CharSequence {

        if (getSubscriptionData() == null) {
            return "-"
        }

        // getSubscriptionData is called again for each check, so each read reflects the
        // Subscription's current data rather than a snapshot.
        var subName = getSubscriptionDisplayName()
        when (getSubscriptionData()?.subStatus) {
            SubscriptionType.PaidActive.subStatusType,
            SubscriptionType.PaidExpired.subStatusType,
            SubscriptionType.TrialExpired.subStatusType -> {

            }
            SubscriptionType.TrialActive.subStatusType -> {
                if (subName.isEmpty()) {
                    subName = getString(
                            getApplication(),
                            com.android.mcafee.usermanagement.R.string.subscription_trial
                    )
                }
            }
            SubscriptionType.Free.subStatusType -> {
                // Reading the name for a free subscription also publishes the expired-subscription
                // event as a side effect, subject to the north-star check in
                // sendSubscriptionExpiredEvent.
                sendSubscriptionExpiredEvent()
                if (subName.isEmpty()) {
                    subName = getString(
                            getApplication(),
                            com.android.mcafee.usermanagement.R.string.subscription_free
                    )
                }
            }
        }
        return subName
    }

    /**
     * Package id 535 gives a fixed plan string only at the PAID_ADVANCED level. Package id 663
     * gives another fixed string when isMcafeePlusAdvancePlanEnabled is true, at any level.
     * Everything else uses the package's own name, or "" when there is no package info.
     */
    private fun getSubscriptionDisplayName(): CharSequence {
        var subName: CharSequence = ""
        val subLevel = SubscriptionUtils.getSubscriptionLevel(subscription, productSettings)
        if(subLevel == SubscriptionUtils.SubscriptionLevel.PAID_ADVANCED) {
            // The id is compared as text through toString, so a missing package info gives null
            // and falls through to the checks below.
            if(subscription.getPackageInfo()?.pkgId?.toString() == "535") {
                subName = getString(getApplication(), com.android.mcafee.usermanagement.R.string.mcafee_total_protection)
                return subName
            }
        }
        subName = if (subscription.getPackageInfo()?.pkgId?.toString() == "663" && isMcafeePlusAdvancePlanEnabled()) {
            getString(getApplication(), com.android.mcafee.usermanagement.R.string.mcafee_plus_advance_plan)
        } else {
            subscription.getPackageInfo()?.packageName ?: ""
        }
        return subName

    }

    /**
     * Requires the split treatment to equal "on" exactly and the user not to be marked as an
     * existing user; any other value, such as "off" or "", disables it.
     */
    private fun isMcafeePlusAdvancePlanEnabled(): Boolean {
        return mStateManager.mcafeePlusAdvancePlanSplitTreatment == "on" && !mStateManager.isExistingUser
    }

    private fun sendSubscriptionExpiredEvent() {
        // The expired-subscription screen is launched only when the north-star flow is off.
        if(!AppUtil.isNorthStarFlowOn(mStateManager)) {
            Command.publish(LaunchSubscriptionExpiredEvent())
        }
    }

    /**
     * The receiver is registered before the event is published, so a reply broadcast sent straight
     * away is still caught. Each call replaces logoutReceiver and logoutLiveData, and
     * LogoutReceiver posts to whichever LiveData the field holds when the broadcast arrives.
     */
    fun logoutOperation(): MutableLiveData<Bundle> {
        logoutReceiver = LogoutReceiver()
        logoutLiveData = MutableLiveData()

        val intentFilter = IntentFilter("com.zenrivio.pps.logout")
        registerAppReceiver(logoutReceiver, intentFilter)
        // The same LiveData is also handed to the logout event, so the handler of that event may
        // post to it as well as the broadcast path.
        Command.publish(LogoutServiceEvent(logoutLiveData, LogoutTrigger.MANUAL))
        return logoutLiveData
    }

    /**
     * Screen analytics for the plan screen; hit_screen and hit_label_6 both carry the plan type
     * from getPlanType.
     */
    fun sendMonetizationScreenAnalytics() {
        val analytics: MutableMap<String, Any> = HashMap()
        analytics["hit_feature"] = "subscription"
        analytics["hit_category_0"] = "purchase"
        analytics["hit_trigger"] = "my_account"
        analytics["hit_engagement_interactive"] = 1
        analytics["hit_screen"] = getPlanType()
        analytics["hit_label_0"] = "success"
        analytics["hit_label_3"] = "details"
        analytics["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        analytics["hit_label_5"] = "screen"
        analytics["hit_label_6"] = getPlanType()
        analytics["hit_label_8"] = "monetization"
        Command.publish(ScreenEvent(analytics))
    }

    /**
     * Maps the status to an analytics plan label: paid statuses give "advanced_plan", trial
     * statuses give "trial_plan", and any other status, including free, gives "basic_plan". No
     * subscription data at all gives "".
     */
    private fun getPlanType(): String {
        if (getSubscriptionData() == null) {
            return ""
        }

        return when (getSubscriptionData()?.subStatus) {
            SubscriptionType.PaidActive.subStatusType,
            SubscriptionType.PaidExpired.subStatusType  -> {
                "advanced_plan"
            }
            SubscriptionType.TrialActive.subStatusType,
            SubscriptionType.TrialExpired.subStatusType  -> {
                "trial_plan"
            }
            else -> {
                "basic_plan"
            }
        }
    }

    /**
     * Success posts status "204" (HTTP_NO_CONTENT) and then resets the dashboard cards; failure
     * posts "0". postValue is used so the callback can post from any thread.
     */
    fun logoutThroughAuth0(activity: Activity): LiveData<Bundle> {
        val logoutState = MutableLiveData<Bundle>()
        mAuth0Manager.logout(activity, object : Callback<Void?, AuthenticationException> {
            override fun onSuccess(result: Void?) {
                val resultBundle = Bundle()
                resultBundle.putString("status", HttpURLConnection.HTTP_NO_CONTENT.toString())
                logoutState.postValue(resultBundle)
                // Acts only for SMB subscriptions with an already initialized card manager; see
                // resetDashBoardCardManager.
                resetDashBoardCardManager()
            }

            override fun onFailure(error: AuthenticationException) {
                val resultBundle = Bundle()
                resultBundle.putString("status", 0.toString())
                logoutState.postValue(resultBundle)
            }
        })

        return logoutState
    }

    fun getLicenseAgreement(): String {
        return userInfoProvider.licenseAgreement
    }

    fun getMcafeeSupportURL(): String {
        return userInfoProvider.mcafeeSupportURL
    }

    fun isChildApp(): Boolean {
        return mStateManager.isChildFlow
    }

    fun syncProductFeature(){
        // Fire-and-forget: no result comes back through this view model.
        Command.publish(SyncProductFeaturesEvent())
    }

    /**
     * Set only by logoutOperation; LogoutReceiver reads logoutLiveData, so it must not receive
     * anything before that call.
     */
    lateinit var logoutLiveData: MutableLiveData<Bundle>
    lateinit var logoutReceiver: LogoutReceiver

    /**
     * Set only by syncSubscriptions; SyncSubscriptionBroadcastReceiver and
     * unregisterSubscriptionBroadcastReceiver rely on these.
     */
    lateinit var sendPDSyncLiveData: MutableLiveData<Bundle>
    lateinit var syncSubscriptionBroadcastReceiver: SyncSubscriptionBroadcastReceiver

    /**
     * Uses the same register-then-publish order as logoutOperation. The receiver ignores progress
     * broadcasts and unregisters itself after the first success or failure broadcast.
     */
    fun syncSubscriptions(): MutableLiveData<Bundle> {
        sendPDSyncLiveData = MutableLiveData()
        syncSubscriptionBroadcastReceiver = SyncSubscriptionBroadcastReceiver()
        val intentFilter = IntentFilter(BROADCAST_ACTION_SUBSCRIPTION_INFO_SYNC)
        registerAppReceiver(syncSubscriptionBroadcastReceiver, intentFilter)
        Command.publish(SyncSubscriptionEvent(false))
        return sendPDSyncLiveData
    }

    /**
     * False whenever either side is null. Otherwise it is true when the license count, the
     * auto-renewal flag or the status differs, e.g. the same status with device counts 3 and 5
     * gives true.
     */
    fun isSubscriptionHasAnyDifference(subscriptionData: SubscriptionData?): Boolean {
        val oldSubData = getSubscriptionData()
        return oldSubData != null && subscriptionData != null &&
                (oldSubData.deviceLicenseCount != subscriptionData.deviceLicenseCount ||
                        oldSubData.autoRenewalFlag != subscriptionData.autoRenewalFlag ||
                        oldSubData.subStatus != subscriptionData.subStatus)
    }

    /**
     * A null status is not treated as expired. Any status whose text lacks "active", ignoring
     * case, is treated as expired.
     */
    fun isExpiredUser(): Boolean {
        val subStatus = getSubscriptionData()?.subStatus
        return subStatus != null && !subStatus.contains(DeviceStatus.ACTIVE.name, true)
    }

    /**
     * Exact match on the trial-active status string only.
     */
    fun isTrialUser(): Boolean {
        val subStatus = getSubscriptionData()?.subStatus
        return subStatus == SubscriptionType.TrialActive.subStatusType
    }

    /**
     * The upsell catalog flow trusts the stored showUpsellUpgrade flag. Otherwise upgrade is
     * offered when at least one plan is eligible given the current plan stored in product
     * settings.
     */
    fun isEligibleForUpgrade(): Boolean {
        return if (mStateManager.isUpsellCatalogFlow) {
            mStateManager.showUpsellUpgrade
        } else {
            val availableUpgradePlans = SubscriptionUtils.getEligibleSubscriptionPlans(
                subscription,
                productSettings.getStringProductSetting(ProductConfig.CURRENT_SUBS_PLAN)
            )

            availableUpgradePlans.isNotEmpty()
        }
    }

    fun getSubscriptionDescription(): String {
       // SMB subscriptions always use the business text, with the business name as the first
       // format argument and the display name as the second.
       return if (isSmbSubscription()) {
            val smbText = getContext().resources.getString(com.android.mcafee.usermanagement.R.string.small_buisness_description)
            String.format(smbText, getSmbBusinessName(), getDisplayName())
        } else {
            val productName = Utils.getAppName(productSettings)
            when (getSubscriptionData()?.subStatus) {
                SubscriptionType.TrialActive.subStatusType -> {
                    // A null time to expiry becomes the string "null" before it is passed on.
                    val remainingDays = SubscriptionUtils.getTimeToExpiryInDays(
                        getSubscriptionData()?.timeToExpiryInSeconds.toString()
                    )
                    // remainingDays both selects the plural form and fills the first format
                    // argument; productName fills the second.
                    getContext().resources.getQuantityString(
                        com.android.mcafee.usermanagement.R.plurals.trail_subscription_description, remainingDays,
                        remainingDays, productName
                    )
                }
                // Trial-expired, paid-expired, extend-expiry-expired and free share the expired
                // text; every other status, including a null one, falls to the paid text.
                SubscriptionType.TrialExpired.subStatusType,
                SubscriptionType.PaidExpired.subStatusType,
                SubscriptionType.ExtendExpiryExpired.subStatusType,
                SubscriptionType.Free.subStatusType -> {

                    getContext().resources.getString(
                        com.android.mcafee.usermanagement.R.string.trial_expired_subscription_description, productName
                    )
                }
                else -> {
                    getContext().resources.getString(com.android.mcafee.usermanagement.R.string.paid_subscription_description, productName)
                }
            }
        }
    }

    fun isFeaturesEnable(features: List<Feature>): Boolean {
        return featureManager.isFeaturesVisible(features)
    }

    private fun getContext(): Context {
        return getApplication()
    }

    /**
     * RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app. Registration is on
     * the application context, so each receiver stays registered until it is explicitly
     * unregistered.
     */
    private fun registerAppReceiver(receiver: BroadcastReceiver, intentFilter: IntentFilter) {
        ContextCompat.registerReceiver(
            getApplication<Application>(),
            receiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Any exception is only logged, including when syncSubscriptions was never called (lateinit
     * not set) and when the receiver has already unregistered itself in onReceive.
     */
    fun unregisterSubscriptionBroadcastReceiver() {
        try {
            getApplication<Application>().unregisterReceiver(syncSubscriptionBroadcastReceiver)
        } catch (e: Exception) {
            McLog.d(TAG, e.message)
        }
    }

    fun isLoggedInThroughAuth0() = mStateManager.isAuthenticationThroughAuth0

    fun isSmbSubscription(): Boolean {
        return mStateManager.isSmbSubscription
    }

    /**
     * The published event fills observerSuccess. The first value it emits makes the
     * forever-observer post an empty Bundle as a completion signal and then remove itself, so the
     * returned LiveData fires once and the fetched details are not passed through.
     */
    fun loadSMBDetails(): LiveData<Bundle> {
        val userDetailObserver = MutableLiveData<Bundle>()
        val observerSuccess = MutableLiveData<Bundle>()
        Command.publish(EventUserDetails(observerSuccess))
        observerSuccess.observeForever(object: Observer<Bundle> {
            override fun onChanged(value: Bundle) {
                userDetailObserver.postValue(Bundle())
                observerSuccess.removeObserver(this)
            }
        })
        return userDetailObserver
    }

    /**
     * Whether the switch account option should be shown.
     */
    fun showSwitchAccount(): Boolean{
        // Both conditions are needed: more than one account on record and the ledger holding the
        // "user_authenticated" state.
        return mStateManager.multipleAccounts && mLedgerManager.isStatePresent("user_authenticated")
    }

    /**
     * Falls back to "0.1" when the package lookup fails; a null versionName becomes the text
     * "null" through toString.
     */
    fun getAppVersion(context: Context): String {
        return try {
            val packageInfo = context.packageManager?.getPackageInfo(context.packageName, 0)
            packageInfo?.versionName.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            "0.1"
        }
    }

    /**
     * Resolves a string resource through the given context; callers here pass the application.
     */
    fun getString(context: Context, resourseId: Int): String {
        return context.resources.getString(resourseId)
    }

    fun isSubscriptionActive() = subscription.isSubscriptionActive()

    /**
     * eulaSourceLiveData is handed to the EULA event handler, which fills it with a Bundle; the
     * mediator maps that Bundle to an Eula for observers of eula.
     */
    private val eulaLiveData: MediatorLiveData<Eula> = MediatorLiveData()
    private val eulaSourceLiveData: MutableLiveData<Bundle> = MutableLiveData()

    val eula: LiveData<Eula>
        get() = eulaLiveData

    /**
     * The source is attached before the event is published. The mediator forwards only while it
     * has active observers, and then delivers the latest source value, so a Bundle posted before
     * the UI observes eula is still mapped.
     */
    init {
        eulaLiveData.addSource(eulaSourceLiveData, Observer<Bundle> { result ->
            System.out.print(result)
            if (result == null) {
                return@Observer
            }

            // A missing key yields null, which toString turns into the text "null" in the Eula.
            val privacyUrl = result.getString("Privacy_URL")
            val licenseUrl = result.getString("Licence_URL")

            eulaLiveData.postValue(Eula(privacyUrl.toString(), licenseUrl.toString()))
        })

        Command.publish(EventGetEulaDetailsData(eulaSourceLiveData))
        // Must run during construction because manageAccountConfig is lateinit and
        // shouldShowMyAccount and getManageAccountURL read it.
        loadManageAccountConfig()
    }

    data class Eula(val privacyUrl: String, val licenseUrl: String)

    /**
     * Each success or failure broadcast is turned into one status Bundle; after posting it, the
     * receiver unregisters itself through the application context.
     */
    inner class SyncSubscriptionBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            val resultBundle = Bundle()
            when (val eventType = intent?.getStringExtra(EVENT_TYPE)) {
                // Progress broadcasts return early, so nothing is posted and the receiver stays
                // registered for the final result.
                EVENT_VALUE_PROGRESS -> {
                    return
                }
                EVENT_VALUE_SUCCESS -> {
                    McLog.d(TAG, eventType)
                    resultBundle.putString("status", eventType)
                }
                else -> {
                    McLog.d(TAG, eventType)
                    resultBundle.putString("status", eventType)
                    resultBundle.putString(ERROR_CODE, intent?.getStringExtra(ERROR_CODE))
                    resultBundle.putString(ERROR_MESSAGE, intent?.getStringExtra(ERROR_MESSAGE))
                }
            }
            // Requires syncSubscriptions to have set sendPDSyncLiveData first.
            sendPDSyncLiveData.postValue(resultBundle)
            if (context != null) {
                try {
                    context.applicationContext?.unregisterReceiver(syncSubscriptionBroadcastReceiver)
                } catch (e: Exception) {
                    McLog.d(TAG, e.message)
                }
            }
        }
    }

    /**
     * A missing "status" extra defaults to 101; a null intent posts a Bundle whose status is null.
     */
    inner class LogoutReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val resultBundle = Bundle()
            val status = intent?.getIntExtra("status", 101)
            resultBundle.putString("status", status?.toString())
            logoutLiveData.postValue(resultBundle)
            // The receiver unregisters itself once it has posted the status.
            if (context != null) {
                context.applicationContext?.unregisterReceiver(this)
            }
        }
    }

    /**
     * Parsed from the product setting by Gson using these JSON keys; the default values apply when
     * the config is built directly as a fallback.
     */
    data class ManageAccountConfig(
            @SerializedName("isVisible")
            val isVisible: Boolean = false,
            @SerializedName("url")
            val url: String? = null
    )

    private lateinit var manageAccountConfig: ManageAccountConfig

    /**
     * An empty setting or any parse exception yields the default hidden config with no url. A JSON
     * object with isVisible true and a url makes the account link visible and sets its target.
     */
    private fun loadManageAccountConfig() {
        val jsonConfig = productSettings.getStringProductSetting(ProductConfig.SHOW_MYACCOUNT_LINK)
        manageAccountConfig = if (jsonConfig.isNotEmpty()) {
            try {
                Gson().fromJson(jsonConfig, ManageAccountConfig::class.java)
            } catch (e: Exception) {
                McLog.d(TAG, e.message)
                ManageAccountConfig()
            }
        } else {
            ManageAccountConfig()
        }
    }

    /**
     * Holds the last parsed response to the add-phone-number request; its transactionKey also
     * replaces the shared transactionKey.
     */
    private var sendOtpResponse: SendOtpResponsePhoneNumber? = null
    lateinit var addPhoneNumberLiveData: MutableLiveData<Bundle>
    private lateinit var addPhoneNumberReceiver: AddPhoneNumberReceiver

    /**
     * Success needs a non-null intent whose boolean "status" extra is true. Success parses the
     * response, refreshes transactionKey and marks the phone number as added; every other case
     * posts "FAILURE".
     */
    inner class AddPhoneNumberReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            val resultBundle = Bundle()
            if (intent != null && intent.getBooleanExtra("status", false)) {
                McLog.d(TAG, "AddPhoneNumberReceiver Success phoneNUmber: ")
                val response = intent.getStringExtra("response")
                sendOtpResponse = parseSendOtpResponse(response)
                // An unparseable or missing response leaves sendOtpResponse null, so
                // transactionKey becomes "".
                transactionKey = sendOtpResponse?.transactionKey ?: ""
                resultBundle.putString("status", "SUCCESS")
                mStateManager.phoneNumberAdded = true
            } else {
                McLog.d(TAG, "AddPhoneNumberReceiver FAILURE")
                resultBundle.putString("status", "FAILURE")
            }
            addPhoneNumberLiveData.postValue(resultBundle)
            // This checks and unregisters the add-phone receiver held in the field.
            if (addPhoneNumberReceiver.isOrderedBroadcast) {
                context!!.applicationContext.unregisterReceiver(addPhoneNumberReceiver)
            }
        }
    }

    /**
     * Any Gson exception yields null instead of propagating, and a null response also yields null,
     * so callers must handle a missing parse result.
     */
    private fun parseSendOtpResponse(response: String?): SendOtpResponsePhoneNumber? {
        return try {
            val gson = Gson()
            val sendOtpResponse =
                gson.fromJson(response, SendOtpResponsePhoneNumber::class.java)
            sendOtpResponse
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Sends otpCode, which VerifyOtpNumberReceiver sets from a successful verification, so this
     * must follow verifyOtpPhoneNumber; otherwise the event carries otpCode's initial value or an
     * older token.
     */
    fun addPhoneNumberAction(phoneNumber: String): MutableLiveData<Bundle> {
        addPhoneNumberLiveData = MutableLiveData()
        addPhoneNumberReceiver = AddPhoneNumberReceiver()
        val intentFilter = IntentFilter("com.zenrivio.pps.add.phone.number")
        registerAppReceiver(addPhoneNumberReceiver, intentFilter)
        val addPhone = AddPhoneNumberEvent()
        addPhone.data["feature"] = "comm_preference"
        addPhone.data["key"] = "preferred_sms"
        addPhone.data["value"] = phoneNumber
        addPhone.data["otp_code"] = otpCode
        Command.publish(addPhone)

        return addPhoneNumberLiveData
    }

    /**
     * sendOtpPhoneNumLiveData and sendOtpPhoneNumReceiver are set by sendOtpPhoneNum and read by
     * SentOtpPhoneNumReceiver.
     */
    lateinit var sendOtpPhoneNumLiveData: MutableLiveData<Bundle>
    lateinit var sendOtpPhoneNumReceiver: SentOtpPhoneNumReceiver
    var sendOtpAPIFailedCounter = 0
    /**
     * phoneNumber must be set by the caller before a resend reply with no resends left arrives,
     * because ReSendOtpPhoneReceiver reads it to build the cool-down record.
     */
    lateinit var phoneNumber: String
    private lateinit var formattedPhoneNumber: String

    fun setFormattedPhoneNumber(formatted_phone_number: String) {
        formattedPhoneNumber = formatted_phone_number
    }

    /**
     * On success this stores the new transactionKey and saves the "value" extra as the account
     * phone number, so a later resend or verify uses this key. On failure the error code and
     * message extras are copied into the Bundle.
     */
    inner class SentOtpPhoneNumReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val resultBundle = Bundle()
            if (intent != null && intent.getBooleanExtra("status", false)) {
                val response = intent.getStringExtra("response")
                val sendOtpResponses = parseSendOtpResponse(response)
                transactionKey = sendOtpResponses?.transactionKey ?: ""
                mStateManager.phoneNumber = intent.getStringExtra("value") ?: ""
                resultBundle.putString("status", "SUCCESS")
            } else {
                McLog.d(TAG, "SentOtpPhoneNumReceiver FAILURE")
                resultBundle.putString("status", "FAILURE")
                resultBundle.putString(ERROR_CODE, intent?.getStringExtra(ERROR_CODE))
                resultBundle.putString(ERROR_MESSAGE, intent?.getStringExtra(ERROR_MESSAGE))
            }
            sendOtpPhoneNumLiveData.postValue(resultBundle)
            if (sendOtpPhoneNumReceiver.isOrderedBroadcast) {
                context!!.applicationContext.unregisterReceiver(sendOtpPhoneNumReceiver)
            }
        }
    }

    lateinit var resendOtpPhoneNumLiveData: MutableLiveData<Bundle>
    lateinit var resendOtpPhoneNumReceiver: ReSendOtpPhoneReceiver
    /**
     * Not read or written elsewhere in this class; continueTimer computes the remaining cool-down
     * directly instead.
     */
    var remainingCountDownTime: Long = 0

    /**
     * Same success test as the other receivers. When the response reports zero resends remaining,
     * it also adds resend_after_seconds to the Bundle and persists a cool-down record for the
     * number held in phoneNumber.
     */
    inner class ReSendOtpPhoneReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val resultBundle = Bundle()
            if (intent != null && intent.getBooleanExtra("status", false)) {
                McLog.d(TAG,"ReSendOtpPhoneReceiver Success phoneNumber: " + intent.getStringExtra("value"))
                val response = intent.getStringExtra("response")
                val sendOtpResponses = parseSendOtpResponse(response)
                transactionKey = sendOtpResponses?.transactionKey ?: ""
                mStateManager.phoneNumber = intent.getStringExtra("value") ?: ""
                resultBundle.putString("status", "SUCCESS")
                if (sendOtpResponses != null) {
                    // No resends left: remember the cool-down window for this number
                    if (sendOtpResponses.resendRemaining == 0) {
                        resultBundle.putInt("resend_after_seconds", sendOtpResponses.resendAfterSeconds)
                        val gson = Gson()
                        // The seconds are widened to Long before multiplying, so large values
                        // cannot overflow Int; e.g. 60 seconds becomes 60000 ms.
                        var coolDownMilliseconds = sendOtpResponses.resendAfterSeconds.toLong() * 1000
                        // Stored as JSON with the current epoch time; checkIfResendTimeIsPassed
                        // and continueTimer read it back.
                        val model = CoolDownPeriodTimeModel(phoneNumber, coolDownMilliseconds, System.currentTimeMillis())
                        mStateManager.otpPhoneCoolDownExpiryTime = gson.toJson(model)
                    }
                }
            } else {
                McLog.d(TAG, "ReSendOtpPhoneReceiver Failed")
                resultBundle.putString("status", "FAILURE")
                resultBundle.putString(ERROR_CODE, intent?.getStringExtra(ERROR_CODE))
                resultBundle.putString(ERROR_MESSAGE, intent?.getStringExtra(ERROR_MESSAGE))
            }
            resendOtpPhoneNumLiveData.postValue(resultBundle)
            // Unlike the other receivers, this null-checks the context instead of forcing it.
            if (resendOtpPhoneNumReceiver.isOrderedBroadcast && context != null) {
                context.applicationContext?.unregisterReceiver(resendOtpPhoneNumReceiver)
            }
        }
    }

    /**
     * Registers before publishing, like the other actions; the reply updates transactionKey for
     * the following resend and verify calls.
     */
    fun sendOtpPhoneNum(phoneNumber: String): MutableLiveData<Bundle> {
        sendOtpPhoneNumReceiver = SentOtpPhoneNumReceiver()
        sendOtpPhoneNumLiveData = MutableLiveData()
        val intentFilter = IntentFilter("com.zenrivio.pps.send.otp")
        registerAppReceiver(sendOtpPhoneNumReceiver, intentFilter)
        val sendOtp = SendOtp(
            "phone_number",
            phoneNumber,
            "phone_verified",
            "add_communication_pref_phone"
        )
        Command.publish(sendOtp)
        return sendOtpPhoneNumLiveData
    }

    fun resendOtpPhoneNum(phoneNumber: String): MutableLiveData<Bundle> {
        resendOtpPhoneNumReceiver = ReSendOtpPhoneReceiver()
        resendOtpPhoneNumLiveData = MutableLiveData()
        val intentFilter = IntentFilter("com.zenrivio.pps.resend.otp")
        registerAppReceiver(resendOtpPhoneNumReceiver, intentFilter)
        // transactionKey is never null in this class, because every assignment falls back to "",
        // so the event is always published with the key stored by the last send, resend or add
        // reply.
        transactionKey?.let { key ->
            val resendOtp = ResendOtp(
                "phone_number",
                phoneNumber,
                "phone_verified",
                "add_communication_pref_phone",
                key
            )
            Command.publish(resendOtp)
        }
        return resendOtpPhoneNumLiveData
    }

    /**
     * Set by verifyOtpPhoneNumber and read by VerifyOtpNumberReceiver.
     */
    lateinit var verifyOtpPhoneNumLiveData: MutableLiveData<Bundle>
    lateinit var verifyOtpPhoneNumReceiver: VerifyOtpNumberReceiver
    /**
     * Shared by the OTP flow: written by the add, send and resend receivers and read by
     * resendOtpPhoneNum, verifyOtpPhoneNumber and both OTP analytics events.
     */
    private var transactionKey: String?= ""
    /**
     * Holds the accessToken from the last successful verification and is sent as otp_code by
     * addPhoneNumberAction.
     */
    var otpCode : String = ""

    /**
     * SUCCESS is posted whenever the broadcast status is true, even if the response fails to
     * parse; in that case otpCode keeps its previous value.
     */
    inner class VerifyOtpNumberReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            var verifyOtpResponsePhoneNumber: VerifyOtpResponsePhoneNumber?
            val resultBundle = Bundle()
            if (intent != null && intent.getBooleanExtra("status", false)) {
                resultBundle.putString("status", "SUCCESS")
                val response = intent.getStringExtra("response")
                verifyOtpResponsePhoneNumber = try {
                    val gson = Gson()
                    gson.fromJson(response, VerifyOtpResponsePhoneNumber::class.java)
                } catch (e: Exception) {
                    null
                }
                if (verifyOtpResponsePhoneNumber != null) {
                    otpCode = verifyOtpResponsePhoneNumber.accessToken
                }
                McLog.d(TAG, "VerifyOtpNumberReceiver Success")
            } else {
                McLog.d(TAG, "VerifyOtpNumberReceiver fails")
                resultBundle.putString("status", "FAILURE")
                resultBundle.putString(ERROR_CODE, intent?.getStringExtra(ERROR_CODE))
                resultBundle.putString(ERROR_MESSAGE, intent?.getStringExtra(ERROR_MESSAGE))
            }
            verifyOtpPhoneNumLiveData.postValue(resultBundle)
            if (verifyOtpPhoneNumReceiver.isOrderedBroadcast) {
                context?.applicationContext?.unregisterReceiver(verifyOtpPhoneNumReceiver)
            }
        }
    }

    var verifyOtpSentCounter = 0
    fun verifyOtpPhoneNumber(phoneNumber: String,otp:String): MutableLiveData<Bundle> {
        verifyOtpPhoneNumReceiver = VerifyOtpNumberReceiver()
        verifyOtpPhoneNumLiveData = MutableLiveData()
        val intentFilter = IntentFilter("com.zenrivio.pps.verify.otp")
        registerAppReceiver(verifyOtpPhoneNumReceiver, intentFilter)
        // Publishes the OTP together with the key from the last send or resend so that the verify
        // request matches that transaction.
        transactionKey?.let { key ->
            val verifyOtp = VerifyOtp(
                "phone_number",
                phoneNumber,
                "phone_verified",
                "add_communication_pref_phone",
                key,
                otp
            )
            Command.publish(verifyOtp)
        }
        return verifyOtpPhoneNumLiveData
    }

    /**
     * fetchPhoneNumber only registers this receiver and publishes nothing, so a result arrives
     * only when something else sends the fetch broadcast. A true status marks the phone number as
     * added.
     */
    inner class FetchPhoneNumberReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val resultBundle = Bundle()
            if (intent != null && intent.getBooleanExtra("status", false)) {
                McLog.d(TAG, "FetchPhoneNumberReceiver Success phoneNUmber: ")
                resultBundle.putString("status", "SUCCESS")
                mStateManager.phoneNumberAdded = true
            } else {
                McLog.d(TAG, "AddPhoneNumberReceiver FAILURE")
                resultBundle.putString("status", "FAILURE")
            }
            // Requires fetchPhoneNumber to have set fetchPhoneNumberLiveData first.
            fetchPhoneNumberLiveData.postValue(resultBundle)
            if (fetchPhoneNumberReceiver.isOrderedBroadcast) {
                context!!.applicationContext.unregisterReceiver(fetchPhoneNumberReceiver)
            }
        }
    }

    lateinit var fetchPhoneNumberLiveData: MutableLiveData<Bundle>
    private lateinit var fetchPhoneNumberReceiver: FetchPhoneNumberReceiver

    fun fetchPhoneNumber(): MutableLiveData<Bundle> {
        fetchPhoneNumberLiveData = MutableLiveData()
        fetchPhoneNumberReceiver = FetchPhoneNumberReceiver()
        val intentFilter = IntentFilter("com.zenrivio.pps.fetch.phone.number")
        registerAppReceiver(fetchPhoneNumberReceiver, intentFilter)
        return fetchPhoneNumberLiveData
    }

    fun fetchSettingPhoneNumber(){
        Command.publish(SyncPhoneNumberSettingsEvent())
    }

    /**
     * For the same number (ignoring case) the resend is allowed once the elapsed time reaches the
     * cool-down. For example, with a 60000 ms cool-down and 45000 ms elapsed it returns false; any
     * other number returns true at once.
     */
    fun checkIfResendTimeIsPassed(enteredPhoneNumber: String): Boolean {
        val gson = Gson()
        val model = gson.fromJson(mStateManager.otpPhoneCoolDownExpiryTime, CoolDownPeriodTimeModel::class.java)
        return if (enteredPhoneNumber.equals(model.phoneNumber, true)) {
            (System.currentTimeMillis() - model.lastOtpTime) >= model.coolDownPeriodTime
        } else {
            true
        }
    }

    fun getOTPCoolDownExpiryTime(): String {
        return mStateManager.otpPhoneCoolDownExpiryTime
    }

    /**
     * Overwrites the stored cool-down record with whatever string the caller passes in.
     */
    fun clearOTPCoolDownExpiryTime(otpCoolDownPeriodTime: String) {
        mStateManager.otpPhoneCoolDownExpiryTime = otpCoolDownPeriodTime
    }

    /**
     * This method is used to reinitialize dashboard initManager.
     * Rather this is used to trigger reconfiguration of all the cards.
     */
    fun resetDashBoardCardManager() {
        // Runs only when the card manager is already initialized and the account is SMB; otherwise
        // nothing happens.
        if (mDashboardCardManager.isInitialized() && mStateManager.isSmbSubscription) {
            mDashboardCardManager.reInitialize(null, object : DashboardInitListener {
                override fun onInitCompleted() {
                    McLog.d(TAG, "After smb logout reintialised")
                }
            })
        }
    }

    /**
     * Persisted as JSON in AppStateManager; coolDownPeriodTime is a length in milliseconds and
     * lastOtpTime is an epoch timestamp in milliseconds.
     */
    data class CoolDownPeriodTimeModel(var phoneNumber: String, var coolDownPeriodTime: Long, var lastOtpTime: Long)

    /**
     * Remaining cool-down in milliseconds: with 60000 ms stored and 45000 ms elapsed it returns
     * 15000, and it goes negative once the window has passed.
     */
    fun continueTimer(): Long {
        val gson = Gson()
        val model = gson.fromJson(mStateManager.otpPhoneCoolDownExpiryTime, CoolDownPeriodTimeModel::class.java)
        return model.coolDownPeriodTime - (System.currentTimeMillis() - model.lastOtpTime)
    }

    /**
     * Builds one authentication analytics event. The phone number is added only when non-empty,
     * and hit_label_15 carries the current transactionKey as text.
     */
    fun otpGeneratedEvent(
        eventId: String,
        phoneNumber: String,
        sendOtpError: String,
        result: String,
        screenName: String
    ) {
        val data: MutableMap<String, Any> = HashMap()
        data["hit_action"] = eventId
        data["hit_category_0"] = "authentication"
        data["hit_creation_time"] =
            UserMgtUtility.getCurrentDateTime()
        data["hit_engagement_interactive"] = 1
        data["hit_event_id"] = eventId
        data["hit_feature"] = "authentication"
        data["hit_screen"] = screenName
        if (phoneNumber.isNotEmpty()) {
            data["hit_hash_2"] = phoneNumber
        }
        data["hit_label_0"] = result
        data["hit_label_1"] = sendOtpError
        data["hit_label_2"] = userInfoProvider.culture
        data["hit_label_3"] = ""
        data["hit_label_4"] = "v1"
        data["hit_label_15"] = transactionKey.toString()
        data["hit_trigger"] = "phone_validation"
        data["event"] = eventId
        Command.publish(SendAnalyticsEvent(data))
    }

    /**
     * Same shape as otpGeneratedEvent but for validation: it uses a fixed screen name and puts the
     * OTP code in hit_label_3.
     */
    fun otpValidatedEvent(
        eventId: String,
        phoneNumber: String,
        otpCode: String,
        sendOtpError: String,
        result: String
    ) {
        val data: MutableMap<String, Any> = HashMap()
        data["hit_event_id"] = eventId
        data["hit_creation_time"] =
            UserMgtUtility.getCurrentDateTime()
        data["hit_feature"] = "authentication"
        data["hit_category_0"] = "authentication"
        data["hit_action"] = eventId
        data["hit_trigger"] = "phone_validation"
        data["hit_engagement_interactive"] = 1
        data["hit_screen"] = "settings_account_otp"
        data["hit_label_0"] = result
        data["hit_label_1"] = sendOtpError
        data["hit_label_3"] = otpCode
        data["hit_label_15"] = transactionKey.toString()
        if (phoneNumber.isNotEmpty()) {
            data["hit_hash_2"] = phoneNumber
        }
        data["hit_label_4"] = "v1"
        data["event"] = eventId
        Command.publish(SendAnalyticsEvent(data))
    }

    /**
     * The sub-length and time-to-expiry values are passed as text, so a missing value becomes
     * "null" before the utility converts it into days. hitResults fills two positions of the
     * event.
     */
    fun sendSubscriptionAnalytics(hitResults: String, failureResults: String) {
        var hit_trial_days = SubscriptionUtils.getTotalTrialPeriodDays(
            getSubscriptionData()?.subLength.toString()
        )
        var hit_exp_days = SubscriptionUtils.getTimeToExpiryInDays(
            getSubscriptionData()?.timeToExpiryInSeconds.toString()
        )
        var hit_event_id = "pps_user_subscription_sync"
        SubscriptionAnalyticsEvents(
            "event",
            hit_event_id,
            hit_event_id,
            "subscription",
            "subscription",
            "setting",
            0,
            hitResults,
            "my_subscription",
            hit_trial_days.toString(),
            hit_exp_days.toString(),
            failureResults,
            hitResults
        ).publish()
    }

}
