/*
 * Drives the splash stage. initApp records a ledger event, runs the onboarding splash chain with
 * this object as both chain listeners, and queues a background ledger check. It returns a LiveData
 * that moves through InitState values as the chain starts and completes. A chain failure instead
 * posts an error Bundle to errorScreenData. performPreUpgrade may run a version-specific upgrade
 * handler, reload config off the main thread and then signal through preUpgradeLiveData. After the
 * caller invokes onSplashInitStageComplete, the stored landing URI and the device status decide
 * which navigation event is published, while the remaining methods publish analytics events and
 * reset flags in the injected AppStateManager.
 */
package com.android.mcafee.ui.framework

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.net.VpnService
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.activation.registration.SyncSettingsEvent
import com.android.mcafee.chain.ChainContext
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.ChainOutput
import com.android.mcafee.chain.ChainableTask
import com.android.mcafee.chain.OnChainListener
import com.android.mcafee.chain.OnChainStateListener
import com.android.mcafee.chains.onboarding.OnBoardingChainBuilder
import com.android.mcafee.common.event.EventAddToLedger
import com.android.mcafee.common.event.LaunchDeviceLicenseCheckEvent
import com.android.mcafee.common.event.OnBoardingMoveToNextScreenEvent
import com.android.mcafee.common.utils.OnBoardingConstants
import com.android.mcafee.events.EventDownloadDynamicBranding
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.init.BackgroundInitializer
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.DeviceStatus
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.subscription.SubscriptionData
import com.android.mcafee.upgrade.event.EventUpgraded
import com.android.mcafee.upgrade.fw.UpgradeHandler
import com.android.mcafee.upgrade.fw.UpgradeHandlerFactory
import com.zenrivio.android.analytics.debug.McLogBroadcasterImpl
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.report.ReportManagerImpl
import com.zenrivio.android.analytics.utils.AnalyticsCachedEvents
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.solnovik.api.InitializationException
import com.zenrivio.solnovik.api.Track
import com.zenrivio.vpn.event.SBPermissionRevoked
import com.zenrivio.vpn.event.VPNPermissionRevoked
import com.zenrivio.vsm.ui.scan.AppScanDetails
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * ViewModel which is responsible for Splash functionality.
 */
@Singleton
class SplashViewModel @Inject constructor(
    mContext: Application,
    mConfigManager: ConfigManager,
    mBackgroundInitializer: BackgroundInitializer,
    mSubscription: Subscription,

    ) : AndroidViewModel(mContext), OnChainStateListener,
    OnChainListener {

    /**
     * Keys and values exposed to callers; none of them is read inside this class.
     */
    companion object {
        const val EVENT_TYPE = "event_type"
        const val EVENT_VALUE_DONE = "done"
        const val WHATS_NEW_ACTION_CODE = "syncproductfeatureswhatsnew"
    }

    /**
     * Values posted to initStateLiveData: SYNC_STARTED only when the chain named
     * OnBoarding.PreInitialize starts, and SYNC_DONE when the whole chain completes; SYNC_IDLE is
     * never posted by this class.
     */
    enum class InitState {
        SYNC_IDLE,
        SYNC_STARTED,
        SYNC_DONE,
    }

    /**
     * Put into the failure Bundle and reset to 0 on completion; nothing in this class increments
     * it, so any nonzero count comes from callers writing this public field.
     */
    var preInitAPiRetryCount: Int = 0
    private val application: Application = mContext
    private val configManager: ConfigManager = mConfigManager
    private val backgroundInitializer: BackgroundInitializer = mBackgroundInitializer
    private val subscription = mSubscription
    /**
     * Returned by both initApp and getMInitStateLiveData and always written with postValue, so
     * chain callbacks on any thread reach observers on the main thread, and several quick posts
     * may collapse to the last one.
     */
    private val initStateLiveData = MediatorLiveData<InitState>()
    /**
     * Posted true only after an upgrade handler has completed and the default config load has
     * returned.
     */
    private val preUpgradeLiveData = MutableLiveData<Boolean>()

    /**
     * Field-injected after construction, so reading it from the constructor would throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    lateinit var mStateManager: AppStateManager

    @Inject
    lateinit var userInfoProvider: UserInfoProvider


    /**
     * Declared nullable but only ever assigned non-null strings here; an absent landing URI is
     * represented by the empty string.
     */
    private var customLandingScreenUri: String? = ""

    fun getCustomLandingScreenURI(): String? {
        return customLandingScreenUri
    }

    fun setCustomLandingScreenURI(customLandingScreenURI: String) {
        customLandingScreenUri = customLandingScreenURI
    }

    //onChain method overrides
    override fun onCompleted(chainOutput: ChainOutput) {
        // Whole-chain success resets the retry counter and posts SYNC_DONE to the LiveData
        // returned by initApp.
        McLog.d("SplashViewModel", "Pre Initialize complete")
        preInitAPiRetryCount = 0
        setInitState(InitState.SYNC_DONE)
    }

    /**
     * Whole-chain failure leaves the init state unchanged; the error code, message and current
     * retry count go into a Bundle posted to errorScreenData.
     */
    override fun onFailed(
        failedChain: ChainableTask,
        chainError: ChainError,
        chainOutput: ChainOutput
    ) {
        McLog.d(
            "SplashViewModel",
            "preInitializeAPIRetryCount = $preInitAPiRetryCount chainError = $chainError"
        )

        val errorBundle = Bundle().apply {
            putString("error_code", chainError.code)
            putString("error_msg", chainError.message)
            putInt("api_retry_count", preInitAPiRetryCount)
        }
        setErrorScreenData(errorBundle)
    }

    override fun onChainStarted(chain: ChainableTask) {
        // Only the pre-initialize chain flips the state to started. Because the literal comes
        // first, a null chain name simply fails the comparison.
        if ("OnBoarding.PreInitialize" == chain.getName()) {
            initStateLiveData.postValue(InitState.SYNC_STARTED)
        }
    }

    /**
     * Per-step callbacks required by OnChainStateListener; nothing is done between or after
     * individual chains.
     */
    override fun onChainNext(fromChain: ChainableTask, toChain: ChainableTask) {
    }

    override fun onChainCompleted(chain: ChainableTask, chainOutput: ChainOutput) {
    }

    override fun onChainFailed(chain: ChainableTask, chainError: ChainError, chainOutput: ChainOutput) {
    }


    private fun executeSplashChain() {

        val chain: ChainableTask = OnBoardingChainBuilder.getChainForSplashScreen()
        val context: ChainContext =
            OnBoardingChainBuilder.getChainContextWithLooper(
                application, backgroundInitializer.mAppStateManager,
                OnBoardingConstants.ONBOARD_CHAIN_NAME
            )
        // Both listeners must be set before execute, or the start, completion and failure
        // callbacks would never reach this view model.
        context.setChainStateListener(this)
        context.setChainListener(this)
        chain.execute(context)
    }

    /**
     * Runs on the background worker. SyncSettingsEvent is published only when the ledger holds
     * user_authenticated, but the install-date attributes are attempted every time, guarded by
     * their own stored flag.
     */
    private fun syncAfterLedgerCheck(ledgerManager: LedgerManager, viewmodel: SplashViewModel) {
        if (ledgerManager.isStatePresent("user_authenticated")) {
            SyncSettingsEvent().publish()
        }
        viewmodel.sendInstallDateUserAttributes(viewmodel.application)
    }

    /*
    * 1. Check if Subscription expired
    * 2. if not expired, check Device Status in Subscription
    * 3. if Device Status is deactivated, return true
    * */
    private fun isSubscriptionDeactivated(): Boolean {
        // An expired subscription returns false at once. Only a non-expired subscription whose
        // asset association status maps to DEACTIVATED returns true; missing data or an unmapped
        // status also give false.
        if (subscription.isSubscriptionExpired()) {
            McLog.d("SplashViewModel", "Device Status subscription is not expired")
            return false
        }
        val subData: SubscriptionData? = subscription.getSubscriptionData()
        val assetAssociationStatus = subData?.assetAssociationStatus ?: return false
        val deviceStatus = DeviceStatus.getDeviceStatus(assetAssociationStatus)
        deviceStatus?.let {
            McLog.d("SplashViewModel", "Device Status from subscription is " + it.status)
            return DeviceStatus.DEACTIVATED == it
        } ?: return false
    }

    /**
     * The stored device status is checked first, and the subscription is consulted only when that
     * status is not DEACTIVATED.
     */
    internal fun isDeviceDeactivated(): Boolean {
        return DeviceStatus.DEACTIVATED ==
                DeviceStatus.getDeviceStatus(backgroundInitializer.mAppStateManager.deviceStatus)
                || isSubscriptionDeactivated()
    }

    /**
     * Loading default config
     */
    private fun loadDefaultConfig() {
        configManager.loadConfig(false)
    }

    /**
     * Loads the appConfigs async
     */
    private fun loadConfigAsync() {
        // Runs in GlobalScope, so the work is not tied to this view model's lifecycle, and the
        // returned Deferred is not kept. preUpgradeLiveData is posted only after loadDefaultConfig
        // returns.
        GlobalScope.async {
            McLog.d("SplashViewModel", "Pre-Upgrading loading default config")
            loadDefaultConfig()
            preUpgradeLiveData.postValue(true)
            McLog.d("SplashViewModel", "Pre-Upgrading loading default config completed")
        }
    }

    fun init() {
        // No-op.
    }

    /**
     * initialize method will trigger App init action chain.
     */
    fun initApp(
        ledgerManager: LedgerManager,
        customLandingScreenURI: String?
    ): LiveData<InitState> {
        // Null becomes the empty string, matching the field's initial value.
        setCustomLandingScreenURI(customLandingScreenURI ?: "")

        // Published before the chain runs; the ledger key and the 0 argument are passed unchanged
        // to EventAddToLedger.
        EventAddToLedger("static_configurations_persisted", 0).publish()
        executeSplashChain()
        // The ledger check runs concurrently with the chain, so its events may be published before
        // or after the chain reports completion.
        BackgroundWorker.submit { this.syncAfterLedgerCheck(ledgerManager, this) }

        // The same LiveData instance is returned on every call, while each call runs the chain
        // again.
        return initStateLiveData
    }

    fun setInitState(initState: InitState) {
        initStateLiveData.postValue(initState)
    }

    /**
     * Exposes the mediator type, so callers can add sources to it as well as observe it.
     */
    fun getMInitStateLiveData(): MediatorLiveData<InitState> {
        return initStateLiveData
    }

    fun getSupportURL(): String {
        return userInfoProvider.mcafeeSupportURL
    }

    /**
     * Returns null when no handler exists for the installed version name. In that case no pre-upgrade
     * runs and preUpgradeLiveData is never posted by this call.
     */
    fun performPreUpgrade(): MutableLiveData<Boolean>? {
        // PackageInfo.longVersionCode, read below, is only available from API level 28.
        val packageInfo =
            application.packageManager.getPackageInfo(application.packageName, 0)
        // A version code raised since the one recorded runs the upgrade path (ActionAppUpgraded).
        if (backgroundInitializer.mAppStateManager.currentVersionCode.toLong() in 1 until packageInfo.longVersionCode) {
            // For example, a recorded 40 and an installed 42 give 40 in 1..41, so EventUpgraded is
            // published; a recorded 0 or 42 falls outside the range. A null versionName is sent as
            // the empty string.
            EventUpgraded(packageInfo.longVersionCode, packageInfo.versionName ?: "").publish()
        }
        // The handler is chosen by version name, independently of the version-code check above, so
        // it can run even when no EventUpgraded was published.
        val itemUpgradeHandler =
            UpgradeHandlerFactory.getUpgradeHandler(application, packageInfo.versionName)
        if (itemUpgradeHandler != null) {
            McLog.d("SplashViewModel", "Pre-Upgrading started")
            // Only onUpgradeCompleted has an effect: it starts the async config reload, whose
            // completion posts true. The LiveData is returned right away, before the upgrade
            // finishes.
            itemUpgradeHandler.upgrade(object : UpgradeHandler.OnUpgradeListener {
                override fun onUpgradeStarted() {
                    McLog.d(
                        "SplashViewModel",
                        "Pre-Upgrading started notified"
                    )
                }

                override fun onUpgradeCompleted() {
                    McLog.d(
                        "SplashViewModel",
                        "Pre-Upgrading completed"
                    )
                    loadConfigAsync()
                }
            })
            return preUpgradeLiveData
        }
        return null
    }

    fun isUserAuthenticated(): Boolean {
        return mFeatureManager.isUserAuthenticated()
    }


    /**
     * Information about screen to be loaded on Error Screen.
     */
    val errorScreenData = MutableLiveData<Bundle?>()
    /**
     * A null Bundle is posted as-is.
     */
    fun setErrorScreenData(bundle: Bundle?) {
        errorScreenData.postValue(bundle)
    }

    fun isFeatureVisible(feature: Feature): Boolean {
        return mFeatureManager.isFeatureVisible(feature)
    }

    /**
     * Both features are passed as one list; how the result combines them is decided by
     * isFeaturesVisible.
     */
    fun isFeatureMetaDataEnabled(): Boolean {
        val featureList = mutableListOf<Feature>()
        featureList.add(Feature.FinancialTransactionMonitoring)
        featureList.add(Feature.ID_RESTORATION)
        return mFeatureManager.isFeaturesVisible(featureList)
    }

    fun sendInstallEvent(appStateManager: AppStateManager) {
        // Runs only while isFirstTimeInstallApp is false and sets it to true once the SDK accepts
        // the install status. If initializeSDK or setAppInstallStatus throws
        // InitializationException, the flag stays false and the next call tries again.
        if (!appStateManager.isFirstTimeInstallApp) {
            try {
                McLog.d("SplashViewModel", "send install event")
                val configMap: MutableMap<String, String> = HashMap()
                val apiKey = appStateManager.getString("KONG_API_KEY", "")
                val key = "x-api-key"
                // A missing key is placed in the header map as an empty string; the log line below
                // reports only whether a key exists, never its value.
                configMap[key] = apiKey ?: ""
                McLog.d("Analytics KONG", "Api key present: ${!apiKey.isNullOrEmpty()}")
                Track.initializeSDK(application.applicationContext, configMap)
                Track.setAppInstallStatus("INSTALL")
                appStateManager.isFirstTimeInstallApp = true
                Track.setLogBroadcaster(McLogBroadcasterImpl())
            } catch (exception: InitializationException) {
                McLog.d(
                    "SplashViewModel",
                    "Exception while initializing Sdk ${exception.exceptionMsg}"
                )
            }
        }
    }

    /**
     * Builds the launch event in GlobalScope. If the ledger already holds eula_accepted, the event
     * is published at once; otherwise the map is added to the shared AnalyticsCachedEvents list
     * instead.
     */
    fun sendActionAnalyticsEvent(ledgerManager: LedgerManager, isNetworkConnected: Boolean) {
        //suppress possible lint error
        @Suppress("DeferredResultUnused")
        GlobalScope.async {
            val analyticsMap = HashMap<String, Any>()
            analyticsMap["event"] = "pps_application_launch"
            analyticsMap["hit_category_0"] = "onboarding"
            analyticsMap["hit_feature"] = "life_cycle"
            analyticsMap["hit_type"] = "event"
            analyticsMap["hit_engagement_interactive"] = 1
            analyticsMap["hit_label_0"] = "success"
            analyticsMap["hit_action"] = "pps_application_launch"
            analyticsMap["hit_trigger"] = "launcher icon"
            analyticsMap["hit_event_id"] = "pps_application_launch"
            // Network state is encoded as the integer 1 or 0.
            analyticsMap["hit_label_3"] =
                if (isNetworkConnected) 1 else 0
            analyticsMap["hit_label_4"] = "NA"
            analyticsMap["hit_label_5"] = "new"
            if (ledgerManager.isStatePresent("eula_accepted")) {
                SendAnalyticsEvent(analyticsMap).publish()
            } else {
                AnalyticsCachedEvents.cachedEvents.add(analyticsMap)
            }

        }

    }

    fun startDynamicBranding() {
        EventDownloadDynamicBranding().publish()
    }

    fun onSplashInitStageComplete() {
        handleSplashInitComplete(getCustomLandingScreenURI())
    }

    private fun handleSplashInitComplete(customLandingScreenURI: String?) {
        McLog.d("SplashViewModel", "OnSplashInitComplete")
        // When the split treatment is "on", isDeviceDeactivated is never called and navigation
        // always proceeds. Otherwise a deactivated device gets the license check instead of the
        // next screen.
        if (mStateManager.northStarSplitTreatment != "on"
            && isDeviceDeactivated()
        ) {
            McLog.d("SplashViewModel", "OnSplashInitComplete: device_status inactive")
            LaunchDeviceLicenseCheckEvent().publish()
        } else {
            // Passes the splash URI as the origin along with the stored landing URI, which may be
            // the empty string.
            OnBoardingMoveToNextScreenEvent(
                NavigationUri.URI_LAUNCH_SPLASH_SCREEN.toString(),
                customLandingScreenURI
            ).publish()
        }
    }

    fun checkVpnForPScore() {
        // VpnService.prepare returns non-null when the app does not currently hold VPN consent.
        // Combined with a completed setup flag, this means consent is missing after setup. The
        // flag is not cleared, so each call repeats the event while the condition holds.
        if (VpnService.prepare(application) != null
            && mStateManager.vpnSetupComplete
        ) {
            McLog.d("SplashViewModel", "VPN profile deleted, sending score to pscore")
            VPNPermissionRevoked().publish()
        }
    }

    fun checkSBForPScore() {
        // Uses the same consent test as checkVpnForPScore but is gated on the safe-browsing flag,
        // so one missing consent can trigger both events.
        if (VpnService.prepare(application) != null
            && mStateManager.isSafeBrowsingSetupCompleted
        ) {
            McLog.d("SplashViewModel", "SB profile deleted, sending score to pscore")
            SBPermissionRevoked().publish()
        }
    }

    fun updateQuickActionCardsStatus() {
        // Clears all eight hide flags so those cards show again; the your-info-breached card is
        // reset separately by updateYourInfoBreachedCardStatus.
        mStateManager.hideCreditAlertQuickActionCard = false
        mStateManager.hideIdentityBreachQuickActionCard = false
        mStateManager.hideSecondaryEmailBreachesQuickActionCard = false
        mStateManager.hideOtherPersonalInfoBreachesQuickActionCard = false
        mStateManager.hideIdentityNewDataBreachQuickActionCard = false
        mStateManager.hideCreditScoreQuickActionCard = false
        mStateManager.hideDisconnectedAccountsQuickActionCard = false
        mStateManager.hideSuspiciousTransactionsQuickActionCard = false
    }


    fun updateYourInfoBreachedCardStatus() {
        mStateManager.hideYourInfoBreachedQuickActionCard = false
    }

    fun getUpdatedScreenAttributes(hashMap: HashMap<String, Any>): Map<String, Any> {
        // Mutates and returns the caller's map. Labels change only when onboarding is unfinished
        // and the migration flow is active: for example, a map holding hit_label_6 loses that key
        // and gains hit_label_3=details and hit_label_8=migration. Otherwise the map comes back
        // unchanged.
        if (!backgroundInitializer.mAppStateManager.onBoardingStatus
            && backgroundInitializer.mAppStateManager.isDataMigrationFlow
        ) {
            hashMap["hit_label_3"] = "details"
            hashMap.remove("hit_label_6")
            hashMap["hit_label_8"] = "migration"
        }
        return hashMap
    }

    internal fun sendInstallDateUserAttributes(context: Context) {
        McLog.d("SplashViewModel", "Sending UserAttributes called")
        // The flag is set only after publishing, so the install date is sent at most once while
        // the flag persists. A failure before that point leaves the flag unset for the next
        // attempt. The LinkedHashMap keeps the marker key first.
        if (!mStateManager.getBoolean("install_date_ua_send", false)) {
            val attributeMap: MutableMap<String, Any> = LinkedHashMap()
            attributeMap["userAttribute"] = "userAttribute"
            val appdetails =
                AppScanDetails.getAppDetails(context, context.packageName)
            val date = ReportManagerImpl.formatDate(
                appdetails.firstInstallTime
            )
            McLog.d("SplashViewModel", "Sending UserAttributes installationDate:$date")
            attributeMap["product_installation_date"] = date
            SendAnalyticsEvent(attributeMap).publish()
            mStateManager.setBoolean("install_date_ua_send", true)
        }
    }

    fun sendProductVersion() {
        // Publishes the version twice, once with the userAttribute marker and once with a second
        // marker key holding an empty value. Unlike the install date, this has no stored guard and
        // sends on every call.
        val version = AnalyticsUtils.getAppVersion(application)
        val attributeMap: MutableMap<String, Any> = HashMap()
        attributeMap["userAttribute"] = "userAttribute"
        attributeMap["product_version"] = version
        SendAnalyticsEvent(
            attributeMap
        ).publish()

        //For User Property in MoE
        val attributeMapToMoE = HashMap<String, Any>()
        attributeMapToMoE["userAttributeToMoE"] = ""
        attributeMapToMoE["product_version"] = version
        SendAnalyticsEvent(attributeMapToMoE).publish()
    }
}
