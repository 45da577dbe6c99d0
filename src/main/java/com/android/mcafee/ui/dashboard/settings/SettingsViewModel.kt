/*
 * Backs a settings screen: it builds the ordered list of settings rows, a sign-in or sign-out
 * activation card, a subscription banner, the subscription name and status text, and two logout
 * paths. There are two list builders: getSettingsData for the older layout, and
 * getNSSettingsDataLoggedin, which getSettingList pushes into a StateFlow on every call. Both
 * builders read feature visibility from FeatureManager, flags from AppStateManager and sign-in
 * state from the ledger's "user_authenticated" entry, and both sort the feature rows by title. In
 * the NORTH_STAR flow, setSettingsFlowType must run before createSubscriptionData can yield a
 * banner, and cleanUp must follow to remove the listeners it registers. Logout goes either through
 * a broadcast receiver plus a published logout event, or through the Auth0 manager, and both
 * report a "status" string in a Bundle through LiveData.
 */
package com.android.mcafee.ui.dashboard.settings

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Build
import android.os.Bundle

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.mcafee.common.event.LaunchSubscriptionExpiredEvent
import com.android.mcafee.dashboard.DashboardCardManager
import com.android.mcafee.dashboard.DashboardCardPolicy
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.DashboardInitListener
import com.android.mcafee.dashboard.factory.DashboardCardBuilderCreatorFactory
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardChangeListener
import com.android.mcafee.dashboard.interfaces.DashboardProtectMoreDeviceCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardSubscriptionCardBuilder
import com.android.mcafee.dashboard.model.CardDrawable
import com.android.mcafee.dashboard.model.ChangedCardWithNoContext
import com.android.mcafee.dashboard.model.SubscriptionBannerCard
import com.android.mcafee.dashboard.storage.DashboardCardStateStorage
import com.android.mcafee.entitlement.EntitledFeatures
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.notificationRoomStorage.NotificationDBManager
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.DeviceStatus
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.subscription.SubscriptionData
import com.android.mcafee.subscription.SubscriptionType
import com.android.mcafee.util.AppUtil
import com.android.mcafee.util.DataChangeListenerHandler
import com.android.mcafee.util.OnDataChangeListener
import com.android.mcafee.util.SubscriptionUtils
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.data.CreditMonitoringStatus
import com.zenrivio.creditmonitoring.util.AlertUtil
import com.zenrivio.oauth.auth0.AuthOManager
import com.zenrivio.oauth.event.LogoutServiceEvent
import com.zenrivio.oauth.event.LogoutTrigger
import com.zenrivio.vsm.fw.scan.VSMSubscriptionHelper

import com.android.mcafee.ui.framework.R

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicLong

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

import kotlin.collections.listOf
import kotlin.collections.sortedWith

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback

/**
 * View model built by injection from the app's managers; it implements OnDataChangeListener so the
 * ledger can notify it once setSettingsFlowType has registered it, and it reads resources through
 * the Application it holds.
 */
class SettingsViewModel @Inject constructor(
    var mApplication: Application,
    mStateManager: AppStateManager,
    mFeatureManager: FeatureManager,
    mSubscription: Subscription,
    mProductSettings: ProductSettings,
    mLedgerManager: LedgerManager,
    mAuth0Manager: AuthOManager,
    mAppLocalStateManager: AppLocalStateManager,
    mDashboardCardStateStorage: DashboardCardStateStorage,
    mDashboardCardManager: DashboardCardManager,
    mEntitledFeatures: EntitledFeatures,
    mConfigManager: ConfigManager,
    mNotificationDBManager: NotificationDBManager

): AndroidViewModel(mApplication), OnDataChangeListener {

    /**
     * The constructor managers are kept in private fields, and the list builders and status
     * methods read flags through them on each call instead of caching the results.
     */
    private var stateManager = mStateManager
    private var featureManager = mFeatureManager
    private var subscription = mSubscription
    private val productSettings: ProductSettings = mProductSettings
    private val ledgerManager: LedgerManager = mLedgerManager
    private val authManager: AuthOManager = mAuth0Manager
    private val localStateManager: AppLocalStateManager = mAppLocalStateManager
    private val cardStateStorage: DashboardCardStateStorage = mDashboardCardStateStorage
    private val cardManager: DashboardCardManager = mDashboardCardManager
    private val entitledFeatures: EntitledFeatures = mEntitledFeatures
    private val configManager: ConfigManager = mConfigManager
    private val notificationDbManager: NotificationDBManager = mNotificationDBManager
    /**
     * Both are replaced on every logoutOperation call. LogoutReceiver posts into whatever
     * logoutLiveData holds at that moment, so the LiveData must be assigned before the receiver is
     * registered, which logoutOperation does; reading either before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var logoutLiveData: MutableLiveData<Bundle>
    lateinit var logoutReceiver: LogoutReceiver
    /**
     * Starts as DEFAULT. Only NORTH_STAR makes setSettingsFlowType build the subscription card
     * builder and makes cleanUp tear it down, so the value held here decides what cleanUp undoes.
     */
    private var flowType: SettingsFlowType = SettingsFlowType.DEFAULT

    /**
     * Both start at -1 and then hold the wall-clock time in milliseconds of the latest card
     * callback and ledger data change; AtomicLong keeps writes from any thread visible.
     */
    private var lastCardChangeTime = AtomicLong(-1)
    private var lastDataChangeTime = AtomicLong(-1)
    /**
     * Built once at construction from the application, the feature manager and the state manager;
     * isScanEnabled asks it about the three scan modes.
     */
    private val vsmHelper = VSMSubscriptionHelper(mApplication, featureManager, stateManager)
    /**
     * Null until setSettingsFlowType(NORTH_STAR) creates it, and null again after cleanUp, so
     * getSubscriptionBannerCard yields null outside that window.
     */
    private var subscriptionCardBuilder: DashboardSubscriptionCardBuilder? = null

    /**
     * Registered on the subscription card builder. Each of the three callbacks only stamps
     * lastCardChangeTime and ignores which card changed.
     */
    private val cardChangeListener: DashboardFeatureCardChangeListener =
        object : DashboardFeatureCardChangeListener {

            override fun onFeatureCardAdded(
                changedCard: ChangedCardWithNoContext,
                onlyUpdatedChangedCard: ChangedCardWithNoContext?
            ) {
                lastCardChangeTime.set(System.currentTimeMillis())
            }

            override fun onFeatureCardChanged(
                old: ChangedCardWithNoContext?,
                `new`: ChangedCardWithNoContext,
                onlyUpdatedChangedCard: ChangedCardWithNoContext?
            ) {
                lastCardChangeTime.set(System.currentTimeMillis())
            }

            override fun onFeatureCardRemoved(
                removedCard: ChangedCardWithNoContext,
                onlyRemovedChangedCard: ChangedCardWithNoContext?
            ) {
                lastCardChangeTime.set(System.currentTimeMillis())
            }
        }

    /**
     * Called by the ledger once setSettingsFlowType has registered this view model; it only
     * records when the change happened and ignores dataMap, which may be null.
     */
    override fun onDataChanged(dataMap: Map<String, Any>?) {
        lastDataChangeTime.set(System.currentTimeMillis())
    }

    /**
     * The status JSON is parsed on every read, and bad JSON gives a null result. Later changes to
     * the stored status are seen.
     */
    private val creditMonitoringStatusLazy: Lazy<CreditMonitoringStatus?> =
        object : Lazy<CreditMonitoringStatus?> {
            override val value: CreditMonitoringStatus?
                get() = try {
                // A null or blank stored string also gives null rather than an exception, because
                // Gson returns null for such input.
                Gson().fromJson(
                    stateManager.creditMonitoringStatus,
                    CreditMonitoringStatus::class.java
                )
            } catch (ex: Exception) {
                null
            }

            // Nothing is cached, so reporting initialized matches a value that is recomputed on
            // every read.
            override fun isInitialized(): Boolean = true
        }

    /**
     * Both flows start at null, and createSubscriptionData and getSettingActivationCard overwrite
     * them on each call. A StateFlow drops an emission that equals its current value, so
     * collectors are notified only when the card changes.
     */
    private val bannerFlow: MutableStateFlow<SubscriptionBannerCard?> = MutableStateFlow(null)

    private val activationFlow: MutableStateFlow<SettingActivation?> = MutableStateFlow(null)

    /**
     * Created on first access with an empty list; getSettingList replaces its value with a freshly
     * built list on every call.
     */
    private val settingListLazy: Lazy<MutableStateFlow<ArrayList<SettingDataModel>>> =
        lazy {
            MutableStateFlow(value = ArrayList<SettingDataModel>())
        }

    /**
     * Rebuilds the list through getNSSettingsDataLoggedin each time and returns the same flow, so
     * callers call it again to refresh; tryEmit on a MutableStateFlow never fails.
     */
    fun getSettingList(): MutableStateFlow<ArrayList<SettingDataModel>> {
        getSettingListFlow().tryEmit(getNSSettingsDataLoggedin())
        return getSettingListFlow()
    }

    private fun getSettingListFlow(): MutableStateFlow<ArrayList<SettingDataModel>> {
        return settingListLazy.value
    }

    /**
     * Pushes the builder's current banner into bannerFlow. Before setSettingsFlowType(NORTH_STAR),
     * or after cleanUp, this emits null.
     */
    fun createSubscriptionData(): MutableStateFlow<SubscriptionBannerCard?> {
        bannerFlow.tryEmit(getSubscriptionBannerCard())
        return bannerFlow
    }

    private fun buildSettingActivation(): SettingActivation {
        // Signed-in means the ledger holds the "user_authenticated" state. isUserSignedIn,
        // getNSSettingsDataLoggedin and showSwitchLayout use the same test.
        val isSignedIn = ledgerManager.isStatePresent("user_authenticated")

        // A signed-in user gets the sign-out icon and text, and a signed-out user gets the sign-in
        // pair; the flag, icon and text always travel together.
        val (icon, text) =
            if (isSignedIn)
                R.drawable.ic_signout to R.string.signout_text
            else R.drawable.ic_signin to R.string.sign_in_text

        val resources: Resources = mApplication.resources
        // The drawable is resolved against the application theme, and CardDrawable keeps the
        // resource id alongside it.
        val drawable = ResourcesCompat.getDrawable(
            resources,
            icon, mApplication.theme)

        return SettingActivation(
            isSignedIn,
            resources.getString(text),
            CardDrawable(icon, drawable)
        )
    }

    /**
     * Recomputes the activation card from the current ledger state on each call, so a sign-in or
     * sign-out shows up the next time the screen asks.
     */
    fun getSettingActivationCard(): MutableStateFlow<SettingActivation?> {
        activationFlow.tryEmit(buildSettingActivation())
        return activationFlow
    }

    private fun getSubscriptionBannerCard(): SubscriptionBannerCard? {
        return subscriptionCardBuilder?.subscriptionBannerCard
    }

    private fun isAntivirusVisible(): Boolean {
        return featureManager.isFeaturesVisible(listOf(Feature.ANTIVIRUS))
    }

    private fun isScanEnabled(): Boolean {
        // True when any one of manual, OSS or RTS scanning is enabled; the result becomes the
        // sixth argument of the antivirus row.
        return vsmHelper.isManualScanEnabled() || vsmHelper.isOSSScanEnabled() || vsmHelper.isRTSScanEnabled()
    }

    private fun isAdvancePlanSplitOn(): Boolean {
        // The split treatment must equal exactly "on" and the user must not be an existing one;
        // any other treatment text counts as off.
        return stateManager.mcafeePlusAdvancePlanSplitTreatment == "on" && !stateManager.isExistingUser
    }

    private fun isCreditMonitoringVisible(): Boolean {
        return featureManager.isFeaturesVisible(
            listOf(
                Feature.ONE_B_REPORT,
                Feature.ONE_B_SCORE,
                Feature.ONE_B_LOCK,
                Feature.THREE_B_REPORT,
                Feature.THREE_B_SCORE,
                Feature.THREE_B_MONITORING
            )
        )
    }

    private fun isCreditMonitoringOnBoardingCompleted(): Boolean {
        val creditMonitoringStatus = getCreditMonitoringStatus()
        // This is an exact, case-sensitive match on "Verified"; a missing or unreadable status
        // gives null here, and so false.
        return creditMonitoringStatus?.authenticationStatus == "Verified"
    }

    private fun getCreditMonitoringStatus(): CreditMonitoringStatus? {
        return creditMonitoringStatusLazy.value
    }

    private fun getSubscriptionData(): SubscriptionData? {
        return subscription.getSubscriptionData()
    }

    /**
     * Performs the same lookup as the inline getApplication<Application>().resources.getString
     * calls in the list builders.
     */
    private fun getString(resId: Int): String {
        return getApplication<Application>().resources.getString(resId)
    }

    private fun isWhatsNewProductEnabled(): Boolean {
        return productSettings.getBooleanProductSetting(ProductConfig.SHOW_WHATS_NEW)
    }

    private fun isFinancialMonitoringVisible(): Boolean {
        return featureManager.isFeaturesVisible(listOf(Feature.FinancialTransactionMonitoring))
    }

    private fun isIdentityFeatureEnabled(): Boolean {
        return featureManager.isFeaturesVisible(listOf(Feature.EMAIL_MONITORING))
    }

    private fun isVpnEnabled() : Boolean {
        return featureManager.isFeaturesVisible(listOf(Feature.VPN))
    }

    private fun isHomeProtectionVisible(): Boolean {
        return featureManager.isFeaturesVisible(listOf(Feature.HOME_PROTECTION))
    }

    private fun isPersonalDataCleanupVisible() : Boolean {
        return featureManager.isFeaturesVisible(
            listOf(
                Feature.PERSONAL_DATA_CLEANUP_MANUAL,
                Feature.PERSONAL_DATA_CLEANUP
            )
        )
    }


    private fun isFeedbackEnabled(): Boolean {
        return productSettings.getBooleanProductSetting(ProductConfig.ENABLE_SEND_FEEDBACK)
    }

    private fun isPaidSubscriptionLevel(): Boolean {
        val subscriptionLevel =
            SubscriptionUtils.getSubscriptionLevel(subscription, productSettings)
        // Every level other than the two named free ones counts as paid, including any level not
        // named here.
        return subscriptionLevel != SubscriptionUtils.SubscriptionLevel.LEAVE_BEHIND_USER
                && subscriptionLevel != SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE
    }

    private fun isWifiScanVisible() : Boolean {
        return featureManager.isFeaturesVisible(listOf(Feature.WIFI_SCAN))
    }

    private fun shouldShowNewFeatures(): Boolean {
        // Either the migration flow or a pending what's-new card qualifies, but the product
        // setting must also be on; for example, migration true with SHOW_WHATS_NEW false gives
        // false.
        val shouldShowNewFeatures = (stateManager.isDataMigrationFlow
                || stateManager.shouldShowWhatsNewCard)

        return shouldShowNewFeatures && isWhatsNewProductEnabled()
    }



    /**
     * Stores the flow type first so that cleanUp sees it later. For NORTH_STAR it builds a
     * DashboardContext with a policy created from null and asks the factory for a subscription
     * card builder. It registers cardChangeListener before initialize, so callbacks raised during
     * initialisation are caught. It registers this view model with the ledger only when the ledger
     * implements DataChangeListenerHandler; otherwise that step is skipped without notice.
     */
    fun setSettingsFlowType(flowType: SettingsFlowType) {
        this.flowType = flowType
        if (SettingsFlowType.NORTH_STAR == flowType) {
            val dashboardContext = DashboardContext(mApplication, mApplication.resources, featureManager,
                subscription, productSettings, cardStateStorage, stateManager,
                localStateManager, DashboardCardPolicy(null), entitledFeatures, ledgerManager,
                configManager)
            subscriptionCardBuilder = DashboardCardBuilderCreatorFactory
                .getDashboardCardBuilderCreator(dashboardContext).createSubscriptionCardBuilder()
            subscriptionCardBuilder?.register(cardChangeListener)
            subscriptionCardBuilder?.initialize()
            (ledgerManager as? DataChangeListenerHandler)?.register(this)
        }
    }

    /**
     * Undoes setSettingsFlowType in reverse order: it unregisters the listener, cleans up and
     * drops the builder, then leaves the ledger. It does nothing unless flowType is still
     * NORTH_STAR, so changing flowType between the two calls leaves those registrations in place.
     */
    fun cleanUp() {
        if (SettingsFlowType.NORTH_STAR == flowType) {
            if (subscriptionCardBuilder != null) {
                subscriptionCardBuilder!!.unregister(cardChangeListener)
                subscriptionCardBuilder!!.cleanUp()
                subscriptionCardBuilder = null
            }

            (ledgerManager as? DataChangeListenerHandler)?.unregister(this)
        }
    }

    /**
     * Picks the display name in order. The advanced paid level with package id "535" maps to one
     * fixed title string, and package id "663" with the advance-plan split on maps to another. Any
     * other case uses the package's own name, or "" when the package info or its name is null; for
     * example, "663" with the treatment off falls through to the package name.
     */
    fun getSubscriptionPackageName(): String {
        var subName = ""
        if (SubscriptionUtils.getSubscriptionLevel(subscription, productSettings) ==
            SubscriptionUtils.SubscriptionLevel.PAID_ADVANCED &&
            subscription.getPackageInfo()?.pkgId?.toString() == "535"
        ) {
            subName = getString(R.string.mcafee_total_protection)
        } else if (subscription.getPackageInfo()?.pkgId?.toString() == "663" &&
            isAdvancePlanSplitOn()
        ) {
            subName = getString(R.string.mcafee_plus_advance_plan)
        } else {
            subName = subscription.getPackageInfo()?.packageName ?: ""
        }
        return subName
    }

    fun getSubscriptionName(): String {
        // With no subscription data it returns the placeholder "-" without looking at the package.
        if (getSubscriptionData() == null) return "-"
        var subName: String = getSubscriptionPackageName()
        McLog.d("NSSettingsVM", "SubscriptionName:$subName")


        val subStatus = getSubscriptionData()?.subStatus
        // Paid and expired states keep the package name as it is, even when it is empty. Only
        // trial-active and free fall back to a fixed string, and only when the name is empty. A
        // status that matches none of these also keeps the name.
        if (subStatus == SubscriptionType.PaidExpired.subStatusType || subStatus == SubscriptionType.TrialExpired.subStatusType
            || subStatus == SubscriptionType.PaidActive.subStatusType
        ) {
            // Do nothing.
        } else if (subStatus == SubscriptionType.TrialActive.subStatusType) {
            if (subName.isEmpty()) subName = getString(R.string.subscription_trial)
        } else if (subStatus == SubscriptionType.Free.subStatusType) {
            // Asking for the name of a free subscription also fires the expired event, on every
            // call, unless the north-star flow is on.
            publishSubscriptionExpired()
            if (subName.isEmpty()) subName = getString(R.string.subscription_free)
        }
        return subName
    }

    private fun publishSubscriptionExpired() {
        if (!AppUtil.isNorthStarFlowOn(stateManager)) {
            LaunchSubscriptionExpiredEvent().publish()
        }
    }

    /**
     * On the normal path, a status containing "ACTIVE" in any letter case gives ACTIVE with the
     * active text. Otherwise the split treatment decides: on gives DEACTIVATED with the expired
     * text, and off gives ACTIVE with an empty string. With no subscription data the status is
     * null and counts as not active. If a NumberFormatException escapes the try block, the
     * treatment maps the other way: on gives ACTIVE and off gives DEACTIVATED.
     */
    fun getSubscriptionStatus(): Pair<DeviceStatus, String> {
        val nsTreatment = stateManager.northStarSplitTreatment == "on"
        return try {
            val subscriptionData = subscription.getSubscriptionData()
            val statusString = subscriptionData?.subStatus

            var active = false
            statusString?.let {
               active = it.contains(DeviceStatus.ACTIVE.name, true)
            }

            if (active) {
                DeviceStatus.ACTIVE to getString(R.string.subscription_active)
            } else if (nsTreatment)
                DeviceStatus.DEACTIVATED to getString(R.string.subscription_expired)
            else DeviceStatus.ACTIVE to ""
        } catch (ex: NumberFormatException) {
            if (nsTreatment)
                DeviceStatus.ACTIVE to getString(R.string.subscription_active)
            else DeviceStatus.DEACTIVATED to getString(R.string.subscription_expired)
        }
    }

    fun isUserSignedIn(): Boolean {
        return ledgerManager.isStatePresent("user_authenticated")
    }
    /**
     * Each call creates a new receiver and a new LiveData, registers the receiver on the
     * Application for BROADCAST_ACTION_LOGOUT, and only then publishes the manual logout event, so
     * a broadcast sent in response cannot arrive before the receiver exists. From TIRAMISU on, the
     * receiver is registered as not exported, so other apps cannot deliver this action to it.
     */
    fun logoutOperation(): MutableLiveData<Bundle> {
        logoutReceiver = LogoutReceiver()
        logoutLiveData = MutableLiveData()
        val filter = IntentFilter(BROADCAST_ACTION_LOGOUT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getApplication<Application>().registerReceiver(logoutReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            getApplication<Application>().registerReceiver(logoutReceiver, filter)
        }
        LogoutServiceEvent(logoutLiveData, LogoutTrigger.MANUAL).publish()
        return logoutLiveData
    }

    /**
     * Uses its own local LiveData, separate from logoutLiveData. Success posts "204" under
     * "status" and then reinitialises the dashboard card manager for SMB subscriptions. Failure
     * posts "0" and leaves the card manager alone. postValue lets the callback run on any thread.
     */
    fun logoutThroughAuth0(activity: Activity) : LiveData<Bundle> {
        val logoutLiveData = MutableLiveData<Bundle>()
        authManager.logout(activity, object : Callback<Void?, AuthenticationException> {
            override fun onSuccess(result: Void?) {
                val data = Bundle()
                data.putString("status", 204.toString())
                logoutLiveData.postValue(data)
                resetDashBoardCardManager()
            }

            override fun onFailure(error: AuthenticationException) {
                val data = Bundle()
                data.putString("status", 0.toString())
                logoutLiveData.postValue(data)
            }
        })
        return logoutLiveData
    }

    fun isPrimaryEmailVerified(): Boolean {
        return stateManager.isPrimaryEmailOTPVerifiedDone
    }

    /**
     * Reads the same OTP flag as isPrimaryEmailVerified, so the two always return the same value.
     */
    fun isIDMSetup() : Boolean {
        return stateManager.isPrimaryEmailOTPVerifiedDone
    }

    /**
     * Builds the older settings list in a fixed order: the general group, an optional services
     * group with the sorted feature rows, optional feedback and new-features groups, and always a
     * final sign-out group. Rows created with three leading zeros carry only a title and the group
     * number in the fifth argument, and each precedes the rows of its group.
     */
    fun getSettingsData(): ArrayList<SettingDataModel> {
        val settingData = arrayListOf<SettingDataModel>()

        // The general group is fixed: header, account, add device, notifications, troubleshooting
        // and about, and only the about row keeps its bottom divider.
        settingData.add(SettingDataModel(0, 0, 0, getString(R.string.general_setting_title), 0))
        settingData.add(SettingDataModel(1, MY_ACCOUNT_ID, R.drawable.ic_my_account__supervisior, getString(R.string.my_account), 0, shouldShowBottomDivider = false))
        settingData.add(SettingDataModel(1, ADD_NEW_DEVICE, R.drawable.ic_add_devices, getString(R.string.protect_new_device_card_title), 0, false, false))
        settingData.add(SettingDataModel(1, MY_NOTIFICATIONS_ITEM_ID, R.drawable.ic_notifications_active, getString(R.string.my_notifications), 0, false, false))
        settingData.add(SettingDataModel(1, TROUBLESHOOT_ITEM_ID, R.drawable.ic_troubleshoot_icon, getString(R.string.services_troubleshoot_title), 0, shouldShowBottomDivider = false))
        settingData.add(SettingDataModel(1, ABOUT_US_ITEM_ID, R.drawable.ic_info_icon_gray, getString(R.string.about_us_text), 0, shouldShowBottomDivider = true))

        // Feature rows are collected here unsorted, then sorted by title and appended after the
        // services header, so the header always comes before them.
        val unsortedSettingData = arrayListOf<SettingDataModel>()

        // Vpn, Identity, Credit Monitoring and the related features go under the Services header.
        if (isVpnEnabled() || isIdentityFeatureEnabled()
            || isCreditMonitoringVisible() || isFinancialMonitoringVisible() )
        {
            // The header depends on the same four checks as the enclosing block. Personal data
            // cleanup and home protection rows are only considered inside this block, while the
            // Wi-Fi row is added even when there is no header.
            settingData.add(
                SettingDataModel(
                    0,
                    0,
                    0,
                    getApplication<Application>().resources.getString(R.string.service_setting_header_title),
                    1
                )
            )

            if (isVpnEnabled()) {
                unsortedSettingData.add(SettingDataModel(1, SECURE_VPN_ITEM_ID, R.drawable.ic_secure_vpn_icon, getApplication<Application>().resources.getString(R.string.secure_vpn_title), 1, isVpnSetup(), true))
            }
            if (isIdentityFeatureEnabled()) {
                if(isVpnEnabled()) {
                    // Before a row is added, the divider of the row added just before it is
                    // cleared. The check that VPN or identity is on ensures the list already holds
                    // a row. These flags follow insertion order, since the sort happens later.
                    unsortedSettingData[unsortedSettingData.size-1].shouldShowBottomDivider = false
                }
                // The identity row's sixth argument is whether the primary email is verified.
                unsortedSettingData.add(SettingDataModel(4, IDENTITY_SETTING_ITEM_ID, R.drawable.ic_identity_setting_item_icon, getApplication<Application>().resources.getString(R.string.identity_setting_item_title), 1, isPrimaryEmailVerified(), false))
            }
            if (isPersonalDataCleanupVisible()) {
                if (isVpnEnabled() || isIdentityFeatureEnabled()) {
                    unsortedSettingData[unsortedSettingData.size - 1].shouldShowBottomDivider = false
                }
                unsortedSettingData.add(
                    SettingDataModel(
                        9,
                        PERSONAL_DATA_CLEANUP_SETTING_ITEM_ID,
                        R.drawable.ic_pdc_setting_icon,
                        getApplication<Application>().resources.getString(R.string.personal_data_cleanup_setting_item_title),
                        1,
                        true,
                        false
                    )
                )
            }
            if(isCreditMonitoringVisible()) {
                if(isVpnEnabled() || isIdentityFeatureEnabled()) {
                    unsortedSettingData[unsortedSettingData.size-1].shouldShowBottomDivider = false
                }
                // The credit row's sixth argument is whether onboarding is verified. Adding the
                // row also publishes a settings analytics event with the credit bureau type, and
                // the financial row publishes the same event, so a list with both rows publishes
                // two events per build.
                unsortedSettingData.add(SettingDataModel(8, CREDIT_MONITORING_SETTING_ITEM_ID, R.drawable.ic_creditmonitoring, getApplication<Application>().resources.getString(R.string.credit_monitoring_setting_item_title), 1, isCreditMonitoringOnBoardingCompleted(), false))
                ScreenAnalytics(category = "settings", feature = "settings", screenName = "settings_list", screenDetails = "settings_screen_main", creditBureauTabType = AlertUtil.getCreditBureauType(featureManager)).publish()
            }

            if(isHomeProtectionVisible()) {
                if(isVpnEnabled() || isIdentityFeatureEnabled()) {
                    unsortedSettingData[unsortedSettingData.size-1].shouldShowBottomDivider = false
                }
                unsortedSettingData.add(SettingDataModel(10, HOME_PROTECTION_SETTING_ITEM_ID, R.drawable.ic_settings_home_protection, getApplication<Application>().resources.getString(R.string.home_protection_setting_item_title), 1, stateManager.isHomeProtectionSetUpCompleted, false))
            }

            if(isFinancialMonitoringVisible()) {
                if(isVpnEnabled() || isIdentityFeatureEnabled()) {
                    unsortedSettingData[unsortedSettingData.size-1].shouldShowBottomDivider = false
                }
                unsortedSettingData.add(SettingDataModel(9, FINANCIAL_TRANSACTION_MONITORING_SETTING_ITEM_ID, R.drawable.financial_transaction_monitoring_setting_icon, getApplication<Application>().resources.getString(R.string.ftm_monitoring_setting_item_title), 1, true, false))
                ScreenAnalytics(category = "settings", feature = "settings", screenName = "settings_list", screenDetails = "settings_screen_main", creditBureauTabType = AlertUtil.getCreditBureauType(featureManager)).publish()

            }
        }

        // Wi-Fi scan sits outside the services block, so it can appear without the services
        // header; its sixth argument is whether the first Wi-Fi scan has run.
        if(isWifiScanVisible()) {
            unsortedSettingData.add(SettingDataModel(1, SAFE_WIFI_SCAN_ITEM_ID, R.drawable.ic_secure_wifi_setting_icon, getApplication<Application>().resources.getString(R.string.wifi_scan_title), 1, isWifiSetup(), true))
        }

        // Rows are ordered by title ignoring case; for example, "antivirus" comes before
        // "Browser", which comes before "VPN". sortedWith is stable, so equal titles keep their
        // insertion order.
        settingData.addAll(unsortedSettingData.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.cardTitle }))

        // Feedback and new features each get an untitled header row with their own group number, 6
        // and 7.
        if(isFeedbackEnabled()) {
            settingData.add(SettingDataModel(0, 0, 0, "", 6))
            settingData.add(
                SettingDataModel(
                    6,
                    FEEDBACK_ITEM_ID,
                    R.drawable.ic_feedback_icon,
                    getApplication<Application>().resources.getString(R.string.send_feedback_text),
                    6,
                )
            )
        }

        if (shouldShowNewFeatures()) {
            settingData.add(SettingDataModel(0, 0, 0, "", 7))
            settingData.add(SettingDataModel(1, NEW_FEATURES_ITEM_ID, R.drawable.ic_new_features_settings_icon, getApplication<Application>().resources.getString(R.string.explore_new_features), 7))
        }

        // The sign-out group is always appended, whatever the sign-in state.
        settingData.add(SettingDataModel(0, 0, 0, "", 3))
        settingData.add(SettingDataModel(1, LOGOUT_ITEM_ID, R.drawable.ic_setting_logout_icon, getApplication<Application>().resources.getString(R.string.signout_text), 3))
        return settingData
    }

    /**
     * Builds the list used by getSettingList. Unlike getSettingsData, its rows depend on sign-in
     * state, and the credit, financial and data-cleanup rows also need a paid level. Antivirus can
     * appear, there is no sign-out group, and feedback has no header row.
     */
    fun getNSSettingsDataLoggedin(): ArrayList<SettingDataModel> {
        val isUserLoggedIn = ledgerManager.isStatePresent("user_authenticated")

        val settingData = arrayListOf<SettingDataModel>()

        settingData.add(
            SettingDataModel(
                0,
                0,
                0,
                getString(R.string.general_setting_title),
                0
            )
        )
        // Signed-in rows pass only the divider, by name. The signed-out account and add-device
        // rows also pass false as the sixth argument, which signed-in rows leave at its default.
        if (isUserLoggedIn) {
            settingData.add(
                SettingDataModel(
                    1,
                    MY_ACCOUNT_ID,
                    R.drawable.ic_ns_account,
                    getString(R.string.my_account),
                    0,
                    shouldShowBottomDivider = false
                )
            )

            // Add device appears only once its protect-more flag is set. When the user is signed
            // in, the protect-more options decide whether the sixth argument stays at its default
            // or is false.
            if(stateManager.isProtectMoreDeviceTOShown) {
                if(DashboardProtectMoreDeviceCardBuilder.isProtectMoreOptionsEnabled(subscription, productSettings)) {
                    settingData.add(
                        SettingDataModel(
                            1,
                            ADD_NEW_DEVICE,
                            R.drawable.ic_ns_mydevices,
                            getString(R.string.protect_new_device_card_title),
                            0,
                            shouldShowBottomDivider = false
                        )
                    )
                }else {
                    settingData.add(
                        SettingDataModel(
                            1,
                            ADD_NEW_DEVICE,
                            R.drawable.ic_ns_mydevices,
                            getString(R.string.protect_new_device_card_title),
                            0,
                            false,
                            false
                        )
                    )
                }

            }
        } else {
            settingData.add(
                SettingDataModel(
                    1,
                    MY_ACCOUNT_ID,
                    R.drawable.ic_ns_account,
                    getString(R.string.my_account),
                    0,
                    false,
                    false
                )
            )
            if(stateManager.isProtectMoreDeviceTOShown) {
                settingData.add(
                    SettingDataModel(
                        1,
                        ADD_NEW_DEVICE,
                        R.drawable.ic_ns_mydevices,
                        getString(R.string.protect_new_device_card_title),
                        0,
                        false,
                        false
                    )
                )
            }
        }
        settingData.add(
            SettingDataModel(
                1,
                MY_NOTIFICATIONS_ITEM_ID,
                R.drawable.ic_ns_notifications,
                getString(R.string.my_notifications),
                0,
                shouldShowBottomDivider = false
            )
        )

        settingData.add(
            SettingDataModel(
                1,
                TROUBLESHOOT_ITEM_ID,
                R.drawable.ic_ns_troubleshooting,
                getString(R.string.services_troubleshoot_title),
                0,
                shouldShowBottomDivider = false
            )
        )

        // When new features apply, this row sits in the general block under group 7, and a second
        // explore row with its own header follows the sorted features near the end.
        if (shouldShowNewFeatures()) {
            settingData.add(
                SettingDataModel(
                    1,
                    NEW_FEATURES_ITEM_ID,
                    R.drawable.ic_settings_feature,
                    getApplication<Application>().resources.getString(R.string.explore_new_features),
                    7
                )
            )
        }

        settingData.add(
            SettingDataModel(
                1,
                ABOUT_US_ITEM_ID,
                R.drawable.ic_ns_info,
                getString(R.string.about_us_text),
                0,
                shouldShowBottomDivider = true
            )
        )

        // Feedback joins here without a header row of its own.
        if (isFeedbackEnabled()) {
            settingData.add(
                SettingDataModel(
                    6,
                    FEEDBACK_ITEM_ID,
                    R.drawable.ic_settings_feedback,
                    getApplication<Application>().resources.getString(R.string.send_feedback_text),
                    6
                )
            )
        }

        // Visibility is read once into locals, and credit and financial monitoring also need a
        // paid level. For example, credit visible on a try-for-free level gives false, so there is
        // no credit row and credit does not count toward the header.
        val isVpnEnabled = isVpnEnabled()
        val isIdentityFeatureEnabled = isIdentityFeatureEnabled()
        val isCreditMonitoringSettingEnabled = isCreditMonitoringVisible() && isPaidSubscriptionLevel()
        val isFinancialTransactionMonitoringSettingEnabled = isFinancialMonitoringVisible() && isPaidSubscriptionLevel()
        val showWifiScan = isWifiScanVisible()
        val showAntivirusScan = isAntivirusVisible()

        val unsortedSettingData = arrayListOf<SettingDataModel>()

        // The header needs any of VPN, identity, paid credit, Wi-Fi or antivirus. Financial
        // monitoring, data cleanup or home protection alone adds neither the header nor a row,
        // because those rows are built inside the next block.
        if (isVpnEnabled || isIdentityFeatureEnabled
            || isCreditMonitoringSettingEnabled || showWifiScan || showAntivirusScan
        ) {
            settingData.add(
                SettingDataModel(
                    0,
                    0,
                    0,
                    getApplication<Application>().resources.getString(R.string.feature_setting_header_title),
                    1
                )
            )
        }

        if (isVpnEnabled || isIdentityFeatureEnabled
            || isCreditMonitoringSettingEnabled
        ) {

            // When signed in, the VPN row shows only once VPN setup is complete; when signed out,
            // it shows whenever VPN is enabled.
            val vpnSetup = isVpnEnabled && isVpnSetup()

            if (isUserLoggedIn) {
                if (vpnSetup) {
                    unsortedSettingData.add(
                        SettingDataModel(
                            1,
                            SECURE_VPN_ITEM_ID,
                            R.drawable.ic_ns_securevpn,
                            getApplication<Application>().resources.getString(R.string.secure_vpn_title),
                            1,
                            shouldShowBottomDivider = false
                        )
                    )
                }

                if (isIdentityFeatureEnabled) {
                    // If vpnSetup is true, the VPN row was just added, so it is the last entry.
                    if(vpnSetup) {
                        unsortedSettingData[unsortedSettingData.size-1].shouldShowBottomDivider = false
                    }
                    unsortedSettingData.add(
                        SettingDataModel(
                            4,
                            IDENTITY_SETTING_ITEM_ID,
                            R.drawable.ic_ns_identity,
                            getApplication<Application>().resources.getString(R.string.identity_monitoring_setting_item_title),
                            1,
                            shouldShowBottomDivider = false
                        )
                    )
                }
            } else {

                if (isVpnEnabled) {
                    unsortedSettingData.add(
                        SettingDataModel(
                            1,
                            SECURE_VPN_ITEM_ID,
                            R.drawable.ic_ns_securevpn,
                            getApplication<Application>().resources.getString(R.string.secure_vpn_title),
                            1,
                            false,
                            false
                        )
                    )
                }

                if (isIdentityFeatureEnabled) {
                    if(isVpnEnabled) {
                        unsortedSettingData[unsortedSettingData.size-1].shouldShowBottomDivider = false
                    }
                    unsortedSettingData.add(
                        SettingDataModel(
                            4,
                            IDENTITY_SETTING_ITEM_ID,
                            R.drawable.ic_ns_identity,
                            getApplication<Application>().resources.getString(R.string.identity_monitoring_setting_item_title),
                            1,
                            false,
                            false
                        )
                    )
                }
            }


            if (isCreditMonitoringSettingEnabled) {
                // A signed-in user with VPN not set up has no previous item here.
                if((isVpnEnabled || isIdentityFeatureEnabled) && unsortedSettingData.isNotEmpty()) {
                    unsortedSettingData[unsortedSettingData.size-1].shouldShowBottomDivider = false
                }
                unsortedSettingData.add(
                    SettingDataModel(
                        8,
                        CREDIT_MONITORING_SETTING_ITEM_ID,
                        R.drawable.ic_ns_creditmonitoring,
                        getApplication<Application>().resources.getString(R.string.credit_monitoring_setting_item_title),
                        1,
                        isCreditMonitoringOnBoardingCompleted(),
                        false
                    )
                )
                // This analytics event leaves out the credit bureau type that getSettingsData
                // sends.
                ScreenAnalytics(
                    category = "settings", feature = "settings", screenName = "settings_list",
                    screenDetails = "settings_screen_main"
                ).publish()
            }

            if (isFinancialTransactionMonitoringSettingEnabled) {
                if((isVpnEnabled || isIdentityFeatureEnabled) && unsortedSettingData.isNotEmpty()) {
                    unsortedSettingData[unsortedSettingData.size-1].shouldShowBottomDivider = false
                }
                unsortedSettingData.add(
                    SettingDataModel(
                        9,
                        FINANCIAL_TRANSACTION_MONITORING_SETTING_ITEM_ID,
                        R.drawable.financial_transaction_monitoring_setting_icon,
                        getApplication<Application>().resources.getString(R.string.ftm_monitoring_setting_item_title),
                        1,
                        true,
                        false
                    )
                )
                ScreenAnalytics(
                    category = "settings", feature = "settings", screenName = "settings_list",
                    screenDetails = "settings_screen_main"
                ).publish()

            }

            // Data cleanup needs a paid level here, unlike in getSettingsData.
            if(isPersonalDataCleanupVisible() && isPaidSubscriptionLevel()) {
                if((isVpnEnabled || isIdentityFeatureEnabled) && unsortedSettingData.isNotEmpty()) {
                    unsortedSettingData[unsortedSettingData.size-1].shouldShowBottomDivider = false
                }
                unsortedSettingData.add(SettingDataModel(9, PERSONAL_DATA_CLEANUP_SETTING_ITEM_ID, R.drawable.ic_ns_databrokermonitoring, getApplication<Application>().resources.getString(R.string.personal_data_cleanup_setting_item_title), 1, true, false))
            }
            if(isHomeProtectionVisible()) {
                if((isVpnEnabled() || isIdentityFeatureEnabled()) && unsortedSettingData.isNotEmpty()) {
                    unsortedSettingData[unsortedSettingData.size-1].shouldShowBottomDivider = false
                }
                unsortedSettingData.add(
                    SettingDataModel(
                        10,
                        HOME_PROTECTION_SETTING_ITEM_ID,
                        R.drawable.ic_settings_home_protection,
                        getApplication<Application>().resources.getString(R.string.home_protection_setting_item_title),
                        1,
                        stateManager.isHomeProtectionSetUpCompleted,
                        false
                    )
                )
            }
        }

        // Wi-Fi always passes true as its sixth argument here, while antivirus passes whether any
        // scan mode is enabled. Both rows are added outside the block, so they appear even when
        // VPN, identity and credit are all off.
        if (showWifiScan) {
            unsortedSettingData.add(
                SettingDataModel(
                    1,
                    SAFE_WIFI_SCAN_ITEM_ID,
                    R.drawable.ic_ns_wifiscan,
                    getApplication<Application>().resources.getString(R.string.wifi_scan_title),
                    1,
                    true,
                    true
                )
            )
        }

        if (showAntivirusScan) {
            unsortedSettingData.add(
                SettingDataModel(
                    1,
                    AV_SCAN_ITEM_ID,
                    R.drawable.ic_ns_antivirus,
                    getApplication<Application>().resources.getString(R.string.anitivirus_Scan),
                    1,
                    isScanEnabled(),
                    true
                )
            )
        }

        // Uses the same case-insensitive, stable title sort as getSettingsData.
        settingData.addAll(unsortedSettingData.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.cardTitle }))

        // "What's New" item
        if (shouldShowNewFeatures()) {
            // Unlike the earlier explore row, this one follows an untitled group-7 header.
            settingData.add(
                SettingDataModel(
                    0,
                    0,
                    0,
                    "",
                    7
                )
            )
            settingData.add(
                SettingDataModel(
                    1,
                    NEW_FEATURES_ITEM_ID,
                    R.drawable.ic_new_features_settings_icon,
                    getApplication<Application>().resources.getString(R.string.explore_new_features),
                    7
                )
            )
        }
        return settingData
    }

    fun isLoggedInThroughAuth0() : Boolean {
        return stateManager.isAuthenticationThroughAuth0
    }

    fun resetDashBoardCardManager() {
        // After logout of an SMB subscription, re-initialise the card manager
        if(cardManager.isInitialized() &&  stateManager.isSmbSubscription) {
            // Only an initialised card manager on an SMB subscription is reinitialised, with null
            // as the first argument. Completion is only logged, and this method does not wait for
            // it.
            cardManager.reInitialize(null, object : DashboardInitListener{
                override fun onInitCompleted() {
                    McLog.d("SettingViewModel", "After smb logout reintialised")
                }

            })
        }
    }

    fun isPersonalDataCleanupSetupDone(): Boolean {
        return stateManager.isPersonalDataCleanupSetupDone
    }

    fun isisPersonalDataCleanupScanRunning(): Boolean {
        return stateManager.isPersonalDataCleanupScanRunning
    }

    fun isVpnSetup() : Boolean {
        return stateManager.vpnSetupComplete
    }

    fun isWifiSetup() : Boolean {
        return stateManager.isFirstTimeWifiScanDone
    }

    // Posts the logout status from the broadcast to logoutLiveData
    inner class LogoutReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val data = Bundle()
            // The status int extra is turned into a string, and it is "101" when the extra is
            // absent; a null intent stores a null string.
            data.putString(STATUS, intent?.getIntExtra(STATUS, 101)?.toString())
            logoutLiveData.postValue(data)
            // The receiver unregisters itself from the application context once it has posted the
            // status; logoutOperation registered it on the Application, so that is
            // the matching context.
            if (context != null) {
                val ctx = context.applicationContext
                ctx?.unregisterReceiver(this)
            }
        }
    }

    /**
     * Needs multiple accounts, a signed-in ledger state and an ACTIVE status. With the split
     * treatment off, getSubscriptionStatus reports ACTIVE even for an inactive subscription unless
     * a NumberFormatException is thrown, so in that case only the first two conditions matter.
     */
    fun showSwitchLayout(): Boolean {
        return stateManager.multipleAccounts && ledgerManager.isStatePresent("user_authenticated") && getSubscriptionStatus().first == DeviceStatus.ACTIVE
    }

    /**
     * The 18 item ids are the numbers 1 through 18, each used once, so every row id is unique;
     * rows pass them as their second argument. STATUS is the key the receiver reads from the
     * broadcast and writes into the Bundle, and logoutThroughAuth0 writes under the same "status"
     * key.
     */
    companion object {
        const val MY_ACCOUNT_ID = 1
        const val MY_DEVICES_ID = 2
        const val ADD_NEW_DEVICE = 13
        const val MY_NOTIFICATIONS_ITEM_ID = 7
        const val NEW_FEATURES_ITEM_ID = 12
        const val ABOUT_US_ITEM_ID = 3
        const val SUPPORT_ITEM_ID = 4
        const val TROUBLESHOOT_ITEM_ID = 11
        const val FEEDBACK_ITEM_ID = 9
        const val SECURE_VPN_ITEM_ID = 5
        const val IDENTITY_SETTING_ITEM_ID = 8
        const val SAFE_WIFI_SCAN_ITEM_ID = 10
        const val PERSONAL_DATA_CLEANUP_SETTING_ITEM_ID = 16
        const val CREDIT_MONITORING_SETTING_ITEM_ID = 14
        const val FINANCIAL_TRANSACTION_MONITORING_SETTING_ITEM_ID = 15
        const val LOGOUT_ITEM_ID = 6
        const val HOME_PROTECTION_SETTING_ITEM_ID = 18
        const val AV_SCAN_ITEM_ID = 17
        const val BROADCAST_ACTION_LOGOUT = "com.zenrivio.pps.logout"
        const val STATUS = "status"
    }

}
