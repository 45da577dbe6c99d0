/*
 * Runs the setup sequence that follows sign-in, and also serves the screens that use it with
 * logout, plan catalog, purchase submit and purchase analytics helpers. setupPostRegistration
 * clears the gate flags, registers a receiver for product feature sync broadcasts, publishes the
 * product feature and device sync events, and starts an SMB status check. Each broadcast receiver
 * or LiveData observer sets its own flag and calls onUserConfigSuccess, which runs the follow-up
 * steps once all required flags are true. A successful device sync chains into subscription sync,
 * whose success feeds the same gate. Progress, errors and completion are posted to
 * postSetUpStateLiveData, and most other methods publish a Command event carrying a fresh LiveData
 * and return it for the caller to observe.
 */
package com.android.mcafee.activation.postregistration

import android.app.Activity
import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.android.mcafee.activation.registration.LoginSuccessEvent
import com.android.mcafee.activation.registration.SyncSettingsEvent
import com.android.mcafee.activation.registration.north_star.events.GetNorthStarActivePurchaseEvent
import com.android.mcafee.activation.registration.north_star.events.NorthStarGetSubscriptionListEvent
import com.android.mcafee.activation.registration.north_star.events.NorthStartISPSubmitEvent
import com.android.mcafee.activation.registration.north_star.model.SubmitParamData
import com.android.mcafee.activation.registration.north_star.model.SubmitParamJsonConverter
import com.android.mcafee.activation.registration.north_star.model.TrackingParams
import com.android.mcafee.common.event.AcknowledgeGCOPurchaseEvent
import com.android.mcafee.common.event.DeviceMapEvent
import com.android.mcafee.common.event.EventAccountReactivation
import com.android.mcafee.common.event.EventAccountReactivation.ReActivationAccountStatus
import com.android.mcafee.common.event.EventAddToLedger
import com.android.mcafee.common.event.EventISPSDKInitialize
import com.android.mcafee.common.event.EventLoadDashboardCards
import com.android.mcafee.common.event.EventSMBInitialise
import com.android.mcafee.common.event.EventSMBStatusAPI
import com.android.mcafee.common.event.EventSyncEntitlement
import com.android.mcafee.common.event.EventSyncFeaturesMetadata
import com.android.mcafee.common.event.IdentityGetAssetEvent
import com.android.mcafee.common.event.LaunchDeviceLicenseCheckEvent
import com.android.mcafee.common.event.LaunchRefreshTokenEvent
import com.android.mcafee.common.event.RegisterPushNotification
import com.android.mcafee.common.event.StartSB
import com.android.mcafee.common.event.StartVPNEvent
import com.android.mcafee.common.event.SyncDeviceEvent
import com.android.mcafee.common.event.SyncProductFeaturesEvent
import com.android.mcafee.common.event.SyncSubscriptionEvent
import com.android.mcafee.common.event.SyncSubscriptionWithLiveDataEvent
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.dashboard.DashboardCardManager
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.purchase.PlanDataUtil
import com.android.mcafee.purchase.Purchase
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.subscription.SubscriptionType
import com.android.mcafee.util.SubscriptionUtils
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.analytics.AnalyticsUtil
import com.zenrivio.billingui.analytics.MonetizationAnalyticsEvents
import com.zenrivio.billingui.analytics.PurchaseEventId
import com.zenrivio.billingui.analytics.SubscriptionActionAnalytics
import com.zenrivio.billingui.analytics.SubscriptionAnalyticsToMoE
import com.zenrivio.ispsdk.PaymentTrigger
import com.zenrivio.monitor.MMSAccessibilityManager
import com.zenrivio.oauth.auth0.AuthOManager
import com.zenrivio.oauth.event.LogoutServiceEvent
import com.zenrivio.oauth.event.LogoutTrigger
import com.zenrivio.sdk.billing.models.ProductDetail
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.Locale

/**
 * The setup progress lives in mutable instance flags and receivers, so every caller that gets this
 * instance shares one set of flags and one postSetUpStateLiveData.
 */
@Singleton
class PostRegistrationSetUpViewModel @Inject constructor(
    application: Application,
    mAppStateManager: AppStateManager,
    mFeatureManager: FeatureManager,
    userInfoProvider: UserInfoProvider,
    mAuth0Manager: AuthOManager,
    mProductSettings: ProductSettings,
    subscription: Subscription,
    mDashboardCardManager: DashboardCardManager,
    purchase: Purchase
) : AndroidViewModel(application) {

    private val mAppStateManager = mAppStateManager
    private var featureManager = mFeatureManager
    private val userInfoProvider = userInfoProvider
    private var mAuth0Manager = mAuth0Manager
    private val mProductSettings = mProductSettings
    private val mSubscription = subscription
    private val dashboardCardManager = mDashboardCardManager
    private val mPurchase = purchase


    /**
     * An enum that would denote the current setup State.
     *
     * [IDLE] Default state of post registration setup
     * [PROGRESS] Post Registration setup is in progress.
     * [DONE] Post Registration setup is completed.
     * [ERROR] Post Registration setup is failed.
     *
     */
    enum class SetUpState {
        IDLE, PROGRESS, DONE, ERROR
    }

    /**
     * For IDLE, PROGRESS and DONE, code and message are empty strings. ERROR posts carry the
     * broadcast's error_code and error_msg, the device sync response code with an empty message,
     * or "500" with a fixed message when the SMB status check fails.
     */
    data class SetUpStateDetails(
        val state: SetUpState,
        val code: String,
        val message: String
    )

    companion object {
        private const val TAG = "PostRegistrationSetUpViewModel"
        /**
         * Bundle key for the status string in the logout and identity asset results;
         * LogoutReceiver also reads it as an int extra from the logout broadcast.
         */
        const val STATUS = "status"
        const val EMAIL = "email"
        const val BROADCAST_ACTION_LOGOUT = "com.zenrivio.pps.logout"
        const val GOOGLE_STORE = "GoogleStore"
        /**
         * 10 * 1000 = 10000 milliseconds, the Handler delay used by acknowledgeGCOPurchase.
         */
        const val ACKNOWLEDGE_CALL_DELAY : Long = 10*1000L
    }

    /**
     * Only maps null to an empty string; an empty input comes back unchanged. getSubmitParams uses
     * it so TrackingParams and SubmitParamData always get non-null strings.
     */
    private fun checkNullAndEmpty(input:String?) : String {
        return input ?: ""

    }

    /**
     * On API 33 (TIRAMISU) and above the receiver is registered with RECEIVER_NOT_EXPORTED, so
     * only broadcasts sent from inside the app reach it; older versions take no flag. Every
     * receiver here is registered on the Application context, so the unregister calls go through
     * the application context as well.
     */
    private fun registerAppReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        val app = getApplication<Application>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            app.registerReceiver(receiver, filter)
        }
    }


    /**
     * Assigned only by logoutOperation. LogoutReceiver posts into it, so logoutOperation has to
     * run before a receiver handles a broadcast; reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var logoutLiveData: MutableLiveData<Bundle>

    /**
     * Receives the logout result and posts it to [logoutLiveData].
     */
    inner class LogoutReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val bundle = Bundle()
            // If the intent is null, status stays null and the bundle stores a null STATUS string.
            // If the intent lacks the extra, the default gives "101".
            var status: Int? = null
            if (intent != null) {
                status = intent.getIntExtra(STATUS, 101)
            }
            bundle.putString(STATUS, status?.toString())
            logoutLiveData.postValue(bundle)

            // The receiver unregisters itself once it has handled a logout broadcast, so this
            // instance does not post a later logout broadcast to logoutLiveData.
            if (context != null) {
                context.applicationContext?.unregisterReceiver(this)
            }
        }

    }

    /**
     * A new instance is created on each logoutOperation call, and this property always points to
     * the latest one.
     */
    lateinit var logoutReceiver: LogoutReceiver

    /**
     * Shared by every setup run and returned by setupPostRegistration. Receivers and observers
     * update it with postValue; only setupPostRegistration uses setValue, which must run on the
     * main thread.
     */
    val postSetUpStateLiveData = MutableLiveData<SetUpStateDetails>()
    /**
     * One LiveData reused by every SMB status check; checkSmbStatus attaches smbApiObserver to it
     * with observeForever.
     */
    private val smbStatusLiveData = MutableLiveData<Bundle>()
    /**
     * Set only by smbApiObserver. The gate in onUserConfigSuccess needs it outside the child flow.
     */
    private var smbApiSuccess = false

    private var productFeatureSyncSuccess = false
    private var identityDashboardSuccess = false
    private var subscriptionSyncSuccess = false
    private var deviceSyncSuccess = false
    /**
     * Becomes true when the gate in onUserConfigSuccess first passes, so the follow-up steps run
     * once per setupPostRegistration run.
     */
    private var setupGateCompleted = false

    /**
     * Changed only by incrementAndGetAttemptNumber, and not reset by setupPostRegistration.
     * Starting from 0, the first call returns 1, the second 2.
     */
    var attemptNumber: Int = 0

    fun incrementAndGetAttemptNumber(): Int = ++attemptNumber

    /**
     * A broadcast receiver to receive the callback from user config sync.
     */
    inner class UserConfigSyncBroadcastReceiver : BroadcastReceiver() {
        /**
         * Registered for the pdsync action by setupPostRegistration. The event_type extra picks
         * the branch; a missing extra counts as "idle", and any value other than the four listed
         * matches no branch and is ignored.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            McLog.d(TAG, "UserConfigSyncBroadcastReceiver invoked action:${intent.action}")
            val status = intent.getStringExtra("event_type") ?: "idle"

            when (status) {
                "failed" -> {
                    val errorCode: String = intent.getStringExtra("error_code") ?: ""
                    val errorMsg: String = intent.getStringExtra("error_msg") ?: ""
                    McLog.d(TAG, "UserConfigSyncBroadcastReceiver failed code:${errorCode} msg:${errorMsg}")
                    // An ERROR already held is not replaced, so a later failure does not overwrite
                    // the code and message of the first one that was set.
                    if (postSetUpStateLiveData.value?.state != SetUpState.ERROR) {
                        postSetUpStateLiveData.postValue(SetUpStateDetails(SetUpState.ERROR, errorCode, errorMsg))
                    }
                    // After a failure this receiver gets no more pdsync broadcasts until
                    // setupPostRegistration registers it again.
                    context!!.applicationContext.unregisterReceiver(userConfigSyncReceiver)
                }
                "success" -> {
                    onUserConfigSuccess(intent.action)
                }
                "progress" -> {
                    // Reads the same extra that chose this branch, so the logged value is
                    // "progress".
                    val eventType= intent.getStringExtra("event_type")?:"idle"
                    McLog.d(TAG, "updating progress status $eventType")
                    postSetUpStateLiveData.postValue(
                        SetUpStateDetails(
                            SetUpState.PROGRESS,
                            "",
                            ""
                        )
                    )
                }
                "idle" -> {
                    postSetUpStateLiveData.postValue(
                        SetUpStateDetails(
                            SetUpState.IDLE,
                            "",
                            ""
                        )
                    )
                }

            }

        }
    }

    inner class SubscriptionInfoSyncBroadcastReceiver : BroadcastReceiver() {
        /**
         * Registered for the subscriptioninfosync action by syncSubscriptionInfo. It maps
         * event_type the same way as UserConfigSyncBroadcastReceiver: a missing extra is treated
         * as "idle", and an unlisted value is ignored.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            McLog.d(TAG, "Sync Subscription receiver notified:${intent.action}")
            val status = intent.getStringExtra("event_type") ?: "idle"

            when (status) {
                "success" -> {
                    onSubscriptionInfoSyncSuccess(intent.action)
                }
                "failed" -> {
                    val errorCode: String = intent.getStringExtra("error_code") ?: ""
                    val errorMsg: String = intent.getStringExtra("error_msg") ?: ""
                    McLog.d(TAG, "Sync Subscription failure code:${errorCode}, msg:${errorMsg}")
                    if (postSetUpStateLiveData.value?.state != SetUpState.ERROR) {
                        postSetUpStateLiveData.postValue(SetUpStateDetails(SetUpState.ERROR, errorCode, errorMsg))
                    }
                    // After a failure the receiver stays off until syncSubscriptionInfo registers
                    // it again, which happens only after another successful device sync.
                    context!!.applicationContext.unregisterReceiver(subscriptionInfoSyncReceiver)
                }
                "progress" -> {
                    val eventType= intent.getStringExtra("event_type")?:"idle"
                    McLog.d(TAG, "updating progress status $eventType")
                    postSetUpStateLiveData.postValue(
                        SetUpStateDetails(
                            SetUpState.PROGRESS,
                            "",
                            ""
                        )
                    )
                }
                "idle" -> {
                    postSetUpStateLiveData.postValue(
                        SetUpStateDetails(
                            SetUpState.IDLE,
                            "",
                            ""
                        )
                    )
                }
            }
        }
    }

    /**
     * One instance of each receiver, so the unregister calls elsewhere refer to the same object
     * that registerAppReceiver added.
     */
    private val userConfigSyncReceiver = UserConfigSyncBroadcastReceiver()
    private val subscriptionInfoSyncReceiver = SubscriptionInfoSyncBroadcastReceiver()

    private fun onUserConfigSuccess(action: String?) {
        McLog.d(TAG, "onUserConfigSuccess action:$action")
        // Each call made while smbApiSuccess is false starts another SMB status check. When that
        // check succeeds, the observer calls back into this method with the SMB status action,
        // which then only re-checks the gate.
        if (!smbApiSuccess) {
            checkSmbStatus()
        }
        // A null action returns after the SMB check, so neither the flag update nor the gate check
        // runs.
        if (action == null) return
        // Only the product feature sync broadcast sets productFeatureSyncSuccess. The same method
        // also runs for device sync, subscription sync, the identity dashboard and the SMB status,
        // which only re-check the gate below.
        if (action == "com.zenrivio.pps.pdsync") {
            McLog.d(TAG, "mIsProductFeatureSyncSuccess enabled true at onUserConfigSuccess")
            productFeatureSyncSuccess = true
            //Calling settings sync once PD sync is success.
            Command.publish(SyncSettingsEvent())
            // fetchDashBoardDetails sets identityDashboardSuccess to true in each of its branches.
            // In one branch it also calls this method again, and that inner call may pass the gate
            // first.
            fetchDashBoardDetails()
        }

        // In the child flow four flags are needed; otherwise smbApiSuccess is needed too. Example:
        // outside the child flow, with the product feature, identity, subscription and device
        // flags true but smbApiSuccess false, the result is false, and the gate waits for
        // smbApiObserver to call back with a success.
        val canResumeOtherSetup: Boolean
        if (mAppStateManager.isChildFlow)
            canResumeOtherSetup = (productFeatureSyncSuccess && identityDashboardSuccess && subscriptionSyncSuccess && deviceSyncSuccess)
        else canResumeOtherSetup = (productFeatureSyncSuccess && identityDashboardSuccess && subscriptionSyncSuccess && deviceSyncSuccess && smbApiSuccess)

            McLog.d(
                TAG,
                "onUserConfigSuccess curr state PF:${productFeatureSyncSuccess}, Identity:${identityDashboardSuccess}, " +
                        "Sub:${subscriptionSyncSuccess}, SubSync:${subscriptionSyncSuccess}, deviceSync:${deviceSyncSuccess}, " +
                        "smpApi:${smbApiSuccess}"
            )

            // Several callbacks can reach this point, and only the first one that finds every flag
            // true runs the steps below.
            if (canResumeOtherSetup && !setupGateCompleted) {
            setupGateCompleted = true
            Command.publish(EventAddToLedger("user_authenticated"))
            // In the anonymous flow (northStarSplitTreatment "on") onboarding is marked as done as
            // soon as the gate passes.
            if (isAnonymousFlow()) {
                mAppStateManager.onBoardingStatus = true
            }
            if (mAppStateManager.isSmbSubscription) {
                Command.publish(EventSMBInitialise())
            }

            // Push registration happens for SMB subscriptions, the child flow, or when parental
            // control or home protection is visible. The device map event is published only for
            // the last two.
            if (mAppStateManager.isSmbSubscription || mAppStateManager.isChildFlow ||
                featureManager.isFeatureVisible(Feature.PARENTAL_CONTROL) ||
                featureManager.isFeatureVisible(Feature.HOME_PROTECTION)
            ) {
                Command.publish(RegisterPushNotification())
            }

            if (featureManager.isFeatureVisible(Feature.HOME_PROTECTION) ||
                featureManager.isFeatureVisible(Feature.PARENTAL_CONTROL)
            ) {
                Command.publish(DeviceMapEvent())
            }

            // The receiver may already have been unregistered by its own failed branch, and
            // unregisterReceiver then throws IllegalArgumentException, which is logged and
            // ignored.
            try {
                getApplication<Application>().unregisterReceiver(userConfigSyncReceiver)
            } catch (e: IllegalArgumentException) {
                McLog.d(TAG, "Trying to unregistered broadcast: UserConfigSyncBroadcastReceiver Which is not registered")
            }


            // The child flow and flows without EMAIL_MONITORING complete right away. Otherwise
            // completion waits for the identity asset result in requestIdentityAsset's observer.
            if (mAppStateManager.isChildFlow) {
                onPostRegistrationSyncCompleted()
            } else {
                var email_monitoring_ = featureManager.isFeatureVisible(Feature.EMAIL_MONITORING)
                McLog.d(TAG,"email_monitoring__ $email_monitoring_")
                if (email_monitoring_) {
                    requestIdentityAsset()
                } else
                    onPostRegistrationSyncCompleted()
            }
        }

    }

    private fun onSubscriptionInfoSyncSuccess(action: String?) {
        // A null action does nothing. Any non-null action unregisters the receiver, but only the
        // subscriptioninfosync action sets the flag and re-enters the gate.
        action?.let {
            if (it == "com.zenrivio.pps.subscriptioninfosync") {
                McLog.d(
                    TAG,
                    "Sync Subscription Success, moving to next step mIsSubscriptionSynSuccess enabled true at onSubscriptionInfoSyncSuccess"
                )
                subscriptionSyncSuccess = true
                onUserConfigSuccess(action)
            }
            getApplication<Application>().unregisterReceiver(subscriptionInfoSyncReceiver)
        }
    }

    /**
     * Requests the identity assets and completes the setup once the result arrives.
     */
    private fun requestIdentityAsset() {
        // A fresh LiveData per call, so each request's result reaches only the observer attached
        // below.
        val identityAssetLiveData: MutableLiveData<Bundle> =
            MutableLiveData<Bundle>()
        McLog.d(TAG, "IdentityGetAssetEvent_Called")
        Command.publish(IdentityGetAssetEvent(identityAssetLiveData))
        // The observer removes itself after its first value, so only one result is handled per
        // request.
        identityAssetLiveData.observeForever(
            object : Observer<Bundle> {
                override fun onChanged(bundle: Bundle) {
                    // Setup completes whatever the status is; the status and response only decide
                    // whether the ID protection analytics are sent.
                    onPostRegistrationSyncCompleted()
                    // A missing status counts as "failed", and the comparison below ignores case
                    // because of lowercase(). For example, "SUCCESS" becomes "success".
                    var status = bundle.getString(STATUS) ?: "failed"
                    status = status.lowercase(Locale.getDefault())
                    if (status == "success") {
                        McLog.d(TAG, "IdentityGetAssetEvent_Success")
                        var data = bundle.getString("response") ?: "{}"
                        McLog.d(TAG, "IdentityDashBoardDetailsReceiver: response data : $data")
                        // The analytics are skipped for a blank response, for "{}" (also the
                        // default when the response is missing) and for a JSON object whose assets
                        // array is empty.
                        if (data.isNotBlank() && data != "{}" && data != "{\"assets\":[]}") {
                            sendIdProtectionStatusAnalytics()
                        }
                    }
                    McLog.d(
                        TAG,
                        "mIsIdentityDashBoardSuccess enabled true in identityGetAsset.observeForever"
                    )
                    // By the time this runs the gate has already passed, so setting this flag here
                    // does not trigger onUserConfigSuccess.
                    identityDashboardSuccess = true
                    identityAssetLiveData.removeObserver(this)

                }
            })
    }

    /**
     * Sends the analytics of id protection status.
     */
    private fun sendIdProtectionStatusAnalytics() {
        val map: MutableMap<String, Any?> = HashMap()
        // An empty userAttribute value goes with the status key. sendSubscriptionUserAttribute
        // instead sets it to "userAttribute".
        map["userAttribute"] = ""
        map["product_idprotection_status"] = "enable"
        Command.publish(SendAnalyticsEvent(map))
    }

    /**
     * Checks SMB state  for any update
     */
    private fun checkSmbStatus() {
        // The observer is attached before the event is published so a result posted quickly is not
        // missed. If smbStatusLiveData already holds a value from an earlier check and the
        // observer had been removed, observeForever delivers that stored value at once.
        smbStatusLiveData.observeForever(smbApiObserver)
        McLog.d(TAG, "checking for smb flow")
        Command.publish(EventSMBStatusAPI(smbStatusLiveData))
    }

    private val smbApiObserver = object : Observer<Bundle> {
        override fun onChanged(smbApi: Bundle) {
            // A missing "isSmbApi" key reads as false and is handled as a failure.
            smbApiSuccess = smbApi.getBoolean("isSmbApi")
            if (!smbApiSuccess) {
                postSetUpStateLiveData.postValue(
                    SetUpStateDetails(
                        SetUpState.ERROR,
                        "500",
                        "Smb entitlement api failed"
                    )
                )
            } else {
                // This re-enters the gate with the SMB status action; since smbApiSuccess is now
                // true, no further SMB check is started from there.
                onUserConfigSuccess("com.zenrivio.pps.smb.status")
            }
        }

    }

    /**
     * Publishes NEW when no email was stored before logout, SAME when the stored email equals the
     * current one ignoring case, and DIFFERENT otherwise. Example: "User" before logout and "user"
     * now gives SAME. setupPostRegistration runs this on BackgroundWorker.
     */
    private fun checkAccountReactivation() {
        val currentEmail = mAppStateManager.emailBeforeLogout
        val email = mAppStateManager.email
        var status: ReActivationAccountStatus
        if (currentEmail.isEmpty()) {
            status = ReActivationAccountStatus.NEW
        } else {
            status = if (currentEmail.equals(email, true)) {
                ReActivationAccountStatus.SAME
            } else {
                ReActivationAccountStatus.DIFFERENT
            }
        }
        McLog.d(TAG, "checkReactivation status:${status}")
        Command.publish(EventAccountReactivation(status))
    }

    /**
     * Each branch sets identityDashboardSuccess to true. Only the branch without EMAIL_MONITORING
     * calls onUserConfigSuccess itself; in the other two, the calling onUserConfigSuccess goes on
     * to its own gate check after this returns.
     */
    private fun fetchDashBoardDetails() {
        McLog.d(TAG, "fetchDashBoardDetails invoked")
        if (mAppStateManager.isChildFlow) {
            identityDashboardSuccess = true
            McLog.d(TAG, "mIsIdentityDashBoardSuccess enabled true on childFlow at fetchDashBoard")

        } else if (!featureManager.isFeaturesVisible(
                listOf(
                    Feature.EMAIL_MONITORING
                )
            )
        ) {
            identityDashboardSuccess = true
            McLog.d(
                TAG,
                "mIsIdentityDashBoardSuccess enabled true on featureAvailability at fetchDashBoard"
            )
            onUserConfigSuccess("com.zenrivio.pps.identity.dashboard.sync")

        } else {
            identityDashboardSuccess = true
        }
    }

    /**
     * Called when the post registration sync is completed; posts [SetUpState.DONE] to [postSetUpStateLiveData].
     */
    private fun onPostRegistrationSyncCompleted() {
        McLog.d(TAG, "onPostRegistrationSyncCompleted")
        // Dashboard cards are loaded here only in the anonymous flow outside the child flow.
        if (isAnonymousFlow()) {
            if (!mAppStateManager.isChildFlow) {
                Command.publish(EventLoadDashboardCards())
            }
        }

        Command.publish(EventAddToLedger("post_registration_setup_completed"))
        Command.publish(LoginSuccessEvent())


        // DONE is posted before the entitlement and feature metadata sync events are published, so
        // observers can see DONE before those syncs finish.
        postSetUpStateLiveData.postValue(SetUpStateDetails(SetUpState.DONE, "", ""))
        Command.publish(EventSyncEntitlement())


        // Feature metadata sync is requested only for an authenticated user, with the visibility
        // check over the two features in isFeatureMetaDataEnabled.
        if (featureManager.isUserAuthenticated() && isFeatureMetaDataEnabled()) {
            Command.publish(EventSyncFeaturesMetadata())
        }

        // Detaching the SMB observer stops later values on smbStatusLiveData from re-entering
        // onUserConfigSuccess after setup is done.
        unregisterSmbObserver()
    }

    private fun unregisterSmbObserver() {
        McLog.d(TAG, "checking observers " + smbStatusLiveData.hasActiveObservers())
        // Observers added with observeForever always count as active, so this is true while
        // smbApiObserver or any other forever observer is attached.
        if (smbStatusLiveData.hasActiveObservers()) {
            smbStatusLiveData.removeObserver(smbApiObserver)
        }
        McLog.d(TAG, "checking observers " + smbStatusLiveData.hasActiveObservers())
    }

    private fun isFeatureMetaDataEnabled(): Boolean {
        return featureManager.isFeaturesVisible(
            listOf(
                Feature.FinancialTransactionMonitoring,
                Feature.ID_RESTORATION
            )
        )
    }

    /**
     * A method that could start the setup asynchronously.
     */
    fun setupPostRegistration(): LiveData<SetUpStateDetails> {

        McLog.d(TAG, "setupPostRegistration invoked $this")
        // These flags are reset at the start of each run. smbApiSuccess is not reset, so a
        // success from an earlier run still satisfies the gate.
        setupGateCompleted = false
        productFeatureSyncSuccess = false
        identityDashboardSuccess = false
        subscriptionSyncSuccess = false
        deviceSyncSuccess = false

        // setValue delivers IDLE synchronously, so observers stop seeing the previous run's DONE
        // or ERROR before any new broadcast arrives; this call must be made on the main thread.
        postSetUpStateLiveData.setValue(SetUpStateDetails(SetUpState.IDLE, "", ""))
        mAppStateManager.isDeviceAdded = false
        BackgroundWorker.submit {
            checkAccountReactivation()
        }
        // Only the pdsync receiver is registered here. The device and subscription receivers are
        // registered by syncDeviceDetails and syncSubscriptionInfo just before their events are
        // published.
        registerAppReceiver(
            userConfigSyncReceiver,
            IntentFilter("com.zenrivio.pps.pdsync")
        )

        McLog.d(TAG, "calling SyncProductFeature")
        Command.publish(
            SyncProductFeaturesEvent(
                true
            )
        )


        syncDeviceDetails()
        // This first SMB check runs alongside the syncs; onUserConfigSuccess starts another one
        // each time it is entered while smbApiSuccess is still false.
        checkSmbStatus()

        return postSetUpStateLiveData
    }

    private fun syncDeviceDetails() {
        McLog.d(TAG, "Sync Device details")
        // The receiver is registered before SyncDeviceEvent is published, so the license broadcast
        // that answers it has a listener.
        val deviceSyncIntentFilter = IntentFilter("com.zenrivio.pps.device.license")
        deviceSyncIntentFilter.let {
            registerAppReceiver(deviceSyncReceiver, it)
        }
        Command.publish(SyncDeviceEvent())
    }

    inner class DeviceSyncBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Unregistering first means each registration handles exactly one device license
            // broadcast.
            context?.unregisterReceiver(this)
            // Missing extras give null, and extras without "code" give 404. Codes 200, 403 and 400
            // count as success. Example: 400 leads to subscription sync; 500 posts ERROR with code
            // "500"; null posts ERROR with code "null".
            val responseCode = intent?.extras?.getInt("code", 404)
            deviceSyncSuccess =
                 ((responseCode != null && (responseCode == 200 || responseCode == 403 || responseCode == 400)))

            McLog.d(
                TAG,
                "mIsDeviceSyncSuccess onReceive() code : $responseCode , mIsDeviceSyncSuccess : $deviceSyncSuccess "
            )
            if (deviceSyncSuccess) {
                // The gate is re-checked before the next step; subscriptionSyncSuccess is still
                // false at this point, so it cannot pass yet.
                onUserConfigSuccess(intent?.action)
                // With 403 the license check event is published and subscription sync is skipped,
                // so subscriptionSyncSuccess stays false and this run's gate does not pass.
                if (responseCode != null && responseCode ==403) {
                    Command.publish(LaunchDeviceLicenseCheckEvent())
                } else {
                    syncSubscriptionInfo()
                }

            } else {
                postSetUpStateLiveData.postValue(
                    SetUpStateDetails(
                        SetUpState.ERROR,
                        responseCode.toString(),
                        ""
                    )
                )


            }
        }

    }

    private val deviceSyncReceiver = DeviceSyncBroadcastReceiver()

    /**
     * The receiver is registered before the event is published. The event asks for a non-silent
     * sync marked as coming right after sign-in.
     */
    private fun syncSubscriptionInfo(): LiveData<SetUpStateDetails> {
        McLog.d(TAG, "Sync Subscription info")
        val subSyncIntentFilter = IntentFilter("com.zenrivio.pps.subscriptioninfosync")
        subSyncIntentFilter.let {
            registerAppReceiver(subscriptionInfoSyncReceiver, it)
        }
        Command.publish(SyncSubscriptionEvent(silent=false, isAfterSignIn=true))
        return postSetUpStateLiveData
    }

    /**
     * Publishes the same event as setup, but registers no receiver; its pdsync broadcast reaches
     * userConfigSyncReceiver only if that receiver is still registered.
     */
    fun refreshProductFeature(){
        Command.publish(SyncProductFeaturesEvent(true))
    }

    /**
     * Returns a fresh LiveData that the token refresh handler fills through the published event.
     */
    fun refreshToken(): MutableLiveData<Bundle> {
        val refreshTokenLiveData = MutableLiveData<Bundle>()
        Command.publish(LaunchRefreshTokenEvent(refreshTokenLiveData))
        return refreshTokenLiveData
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the SMB observer so smbStatusLiveData no longer holds this instance's observer
        // once the ViewModel is cleared.
        unregisterSmbObserver()
    }

    fun isLoggedInThroughAuth0() : Boolean = mAppStateManager.isAuthenticationThroughAuth0

    /**
     * Logs out through Auth0 and posts the result status.
     */
    fun logoutThroughAuth0(activity: Activity): LiveData<Bundle> {
        val logoutLiveData = MutableLiveData<Bundle>()
        mAuth0Manager.logout(activity, object : Callback<Void?, AuthenticationException> {
            override fun onFailure(error: AuthenticationException) {
                val bundle = Bundle()
                // The status is stored as a string: "0" on failure and "200" on success.
                bundle.putString(STATUS, 0.toString())
                logoutLiveData.postValue(bundle)
            }

            override fun onSuccess(result: Void?) {
                val bundle = Bundle()
                bundle.putString(STATUS, 200.toString())
                logoutLiveData.postValue(bundle)
            }
        })
        return logoutLiveData
    }

    /**
     * Registers the logout receiver and publishes the logout event.
     */
    fun logoutOperation(): MutableLiveData<Bundle> {
        // Creates a new receiver and a new LiveData on each call. The same LiveData is handed to
        // LogoutServiceEvent and written by LogoutReceiver, so a result can arrive through either
        // path.
        logoutReceiver = LogoutReceiver()

        logoutLiveData = MutableLiveData<Bundle>()

        val intentFilter = IntentFilter(BROADCAST_ACTION_LOGOUT)
        registerAppReceiver(logoutReceiver, intentFilter)

        Command.publish(
            LogoutServiceEvent(
                logoutLiveData,
                LogoutTrigger.MANUAL
            )
        )
        return logoutLiveData
    }


    fun getSupportURL(): String {
        return userInfoProvider.mcafeeSupportURL
    }

    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        return MMSAccessibilityManager.getInstance(context).isAccessibilityEnabled
    }

    fun isParentalControlFeatureEnabled(): Boolean = featureManager.isFeaturesVisible(listOf(Feature.PARENTAL_CONTROL))

    fun isAntiVirusFeatureEnabled(): Boolean = featureManager.isFeaturesVisible(listOf(Feature.ANTIVIRUS))

    fun isIdentityFeatureEnabled(): Boolean = featureManager.isFeaturesVisible(listOf(Feature.EMAIL_MONITORING))

    fun isDeviceAdminEnabled(context: Context): Boolean {
        // Returns false when the device policy service is unavailable. Otherwise it asks whether
        // the admin receiver class named in the string is an active device admin.
        val devicePolicyManager =
            context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager?
        val name = ComponentName(context, "com.zenrivio.safe_family.receivers.DeviceAppAdminReceiver")
        return devicePolicyManager != null && devicePolicyManager.isAdminActive(name)
    }

    fun isWifiFeatureEnabled(): Boolean = featureManager.isFeaturesVisible(listOf(Feature.WIFI_SCAN))

    fun isPrimaryEmailAdded(): Boolean = mAppStateManager.isPrimaryEmailOTPVerifiedDone


    /**
     * The comparison with "on" is exact and case-sensitive; any other value gives false.
     */
    fun isAnonymousFlow(): Boolean = mAppStateManager.northStarSplitTreatment == "on"

    private fun publishAcknowledgeGCOPurchase() {
        Command.publish(AcknowledgeGCOPurchaseEvent("subs"))
    }

    fun acknowledgeGCOPurchase() {
        // Handler() with no arguments binds to the calling thread's Looper, so this must be called
        // on a Looper thread such as the main thread. The acknowledge event is published after
        // 10000 milliseconds.
        val handler = Handler()
        handler.postDelayed({
            publishAcknowledgeGCOPurchase()
        }, ACKNOWLEDGE_CALL_DELAY)
    }

    fun getActivePurchase() : MutableLiveData<Bundle> {
        var response = MutableLiveData<Bundle>()
        // The SDK initialize event is published before the active purchase request, and the
        // returned LiveData is filled by the purchase event's handler.
        Command.publish(EventISPSDKInitialize())
        Command.publish(GetNorthStarActivePurchaseEvent("subs", response))
        return response
    }

    fun getPlanList() : LiveData<Bundle> {
        val result: MutableLiveData<Bundle> = MutableLiveData()
        // The SKU list is computed inside viewModelScope, and the LiveData is returned right away;
        // the plan list bundle arrives later through the event.
        viewModelScope.launch {
            Command.publish(
                NorthStarGetSubscriptionListEvent(
                    "",
                    getAvailableSKUToPurchase(),
                    "subs",
                    result
                )
            )
        }
        return result
    }

    fun getAvailableSKUToPurchase(): List<String> {

        // If no plan is eligible but the user has a paid active advanced plan, only the advanced
        // plan name is used for matching.
        var eligibleSubscriptionList = getEligiblePurchasePlan()
        if (eligibleSubscriptionList.isEmpty() && hasPaidActiveAdvance()) {
            eligibleSubscriptionList = mutableListOf(Plan.ADVANCED.planName)
        }

        // Catalog choice: the advance plus split is checked first, then the anonymous flow, then
        // the default catalog. In the first two cases the higher-plan discount flag picks the
        // discounted variant.
        val purchaseCatalog = if (isMcafeePlusAdvancePlanAvailable()) {
            if (isHigherPlanDiscountedPriceEnabled()) {
                mPurchase.getAdvancePlusDiscPricePurchaseCatalogWithFallback()
            } else {
                mPurchase.getAdvancePlusPurchaseCatalogWithFallback()
            }
        } else if (isAnonymousFlow()) {
            if (isHigherPlanDiscountedPriceEnabled()) {
                mPurchase.getNorthStarDiscPricePurchaseCatalogWithFallback()
            } else {
                mPurchase.getNorthStarPurchaseCatalogWithFallback()
            }
        } else {
            mPurchase.getPurchaseCatalog()
        }
        // A null catalog gives an empty androidDetails list, and the method then returns an empty
        // SKU list.
        val androidDetails =
            purchaseCatalog?.androidDetails ?: listOf()

        val skusToPurchase: MutableList<String> = mutableListOf<String>()
        // Collects the product ids of every catalog entry whose plan is in the eligible list.
        // Example: eligible basic and advanced names, with a basic entry holding two ids and an
        // advanced entry holding one, gives three SKUs.
        for (androidDetail in androidDetails) {
            val supportedProductPlans = eligibleSubscriptionList
            if (supportedProductPlans.contains(androidDetail.plan)) {
                skusToPurchase.addAll(androidDetail.productIds)
            }
        }
        return skusToPurchase
    }

    private fun isMcafeePlusAdvancePlanAvailable(): Boolean {
        // True only when the split treatment is exactly "on" and the user is not an existing user.
        return mAppStateManager.mcafeePlusAdvancePlanSplitTreatment == "on" && !mAppStateManager.isExistingUser
    }

    private fun getEligiblePurchasePlan(): MutableList<String> {
        val eligibleSubscriptionList = mutableListOf<String>()
        // The anonymous check here goes through HomeScreenNavigationHelper, not through this
        // class's isAnonymousFlow.
        val hrsUtils = HomeScreenNavigationHelper(mAppStateManager)
        if (hrsUtils.isAnonymousFlow()) {

            if (isUserAuthenticated()) {
                val currentPlanName = mProductSettings.getStringProductSetting(ProductConfig.CURRENT_SUBS_PLAN)
                eligibleSubscriptionList.addAll(
                    SubscriptionUtils.getEligibleSubscriptionPlans(
                        mSubscription, currentPlanName
                    )
                )

            } else {
                // In the anonymous flow before authentication, the basic and advanced plans are
                // both offered, without looking at any current plan.
                eligibleSubscriptionList.add(Plan.BASIC.planName)
                eligibleSubscriptionList.add(Plan.ADVANCED.planName)
            }
        } else {
            val currentPlanName = mProductSettings.getStringProductSetting(ProductConfig.CURRENT_SUBS_PLAN)
            eligibleSubscriptionList.addAll(
                SubscriptionUtils.getEligibleSubscriptionPlans(
                    mSubscription, currentPlanName
                )
            )
        }
        return eligibleSubscriptionList
    }

    private fun isUserAuthenticated(): Boolean = featureManager.isUserAuthenticated()

    private fun isHigherPlanDiscountedPriceEnabled(): Boolean {
        return mAppStateManager.higherPlanDiscountedPriceSplitTreatment == "on" && !mAppStateManager.isExistingUser
    }

    private fun hasPaidActiveAdvance(): Boolean {
        // The current plan name comes from product settings, and SubscriptionUtils decides from it
        // together with the subscription whether the plan counts as a paid active advanced plan.
        val currentPlanName = mProductSettings.getStringProductSetting(ProductConfig.CURRENT_SUBS_PLAN)
        return SubscriptionUtils.getPaidActiveAdvance(mSubscription, currentPlanName)
    }

    fun submitToISP(params: String, trigger: PaymentTrigger): MutableLiveData<Bundle> {
        // Returns a fresh LiveData that the submit handler fills with the result bundle.
        var result: MutableLiveData<Bundle> = MutableLiveData()
        Command.publish(NorthStartISPSubmitEvent(params, trigger, result))
        return result
    }

    fun getSubmitParams(
        context: Context,
        productDetail: ProductDetail,
        purchase: com.zenrivio.sdk.billing.models.Purchase
    ): String {
        // The first character of the effective price string is dropped before it goes into
        // TrackingParams; the last TrackingParams value is an empty string.
        val trackingParams = TrackingParams(
            checkNullAndEmpty(productDetail.priceCurrencyCode),
            checkNullAndEmpty(getEffectivePrice(productDetail)).substring(1), Utils.getAppsFlyerId(), ""
        )

        val submitParamData = SubmitParamData(
            checkNullAndEmpty(purchase.sku),
            checkNullAndEmpty(purchase.orderId),
            checkNullAndEmpty(purchase.purchaseToken),
            GOOGLE_STORE,
            checkNullAndEmpty(purchase.packageName),
            trackingParams
        )
        // Every purchase field has passed through checkNullAndEmpty, and the store is always the
        // GOOGLE_STORE constant.
        return SubmitParamJsonConverter.toJSonString(submitParamData)
    }

    private fun getEffectivePrice(productDetail: ProductDetail): String? {
        // Returns the introductory price when it applies and the regular price otherwise. Either
        // may be null; the callers turn that into "" or "null".
        return if (isIntroductoryPriceApplicable(productDetail)) productDetail.introductoryPrice else productDetail.price
    }

    private fun isIntroductoryPriceApplicable(productDetail: ProductDetail?): Boolean {
        // Applies only when an introductory price is present and not empty, and the currency code
        // is not "INR". Example: an introductory price with currency "INR" falls back to the
        // regular price.
        if (productDetail != null && !productDetail.introductoryPrice.isNullOrEmpty()) {
            if (productDetail.priceCurrencyCode != "INR") {
                return true
            }
        }
        return false
    }

    /**
     * Sends purchase complete analytics.
     */
    fun sendPurchaseCompleteAnalytics(productDetail: ProductDetail, plan: String, trigger: String) {
        // "P1M" maps to "monthly", and every other period maps to "annual".
        val cycle =
            if (productDetail.subscriptionPeriod == "P1M") "monthly" else "annual"
        // toString() turns a null effective price into "null".
        val billingPrice = getEffectivePrice(productDetail).toString()
        val subTier = plan.lowercase()
        sendPurchaseEvent(
            PurchaseEventId.PPS_PURCHASE_COMPLETE.eventId,
            trigger, cycle, billingPrice, subTier, "success", "success"
        )
    }

    /**
     * Sends the common purchase analytics event.
     */
    private fun sendPurchaseEvent(
        event_id: String,
        trigger: String,
        billingCycle: String,
        billingPrice: String,
        subTier: String,
        result: String, // Success or failure
        resultReason: String // error code and message
    ) {
        // A negative day count is clamped to 0 below before it is published.
        val daysLeft = AnalyticsUtil.getNumberOfDaysLeft(mSubscription)
        // A VPN limit of -1 reports "unlimited"; every other limit, including a missing one,
        // reports "500".
        val vpnOffered = if (featureManager.getLimit(Feature.VPN)?.toInt() == -1) "unlimited" else "500"
        val purchaseEventCategory = AnalyticsUtil.getPurchaseEventCategory(trigger)
        MonetizationAnalyticsEvents(
            hitEventId = event_id,
            category = purchaseEventCategory,
            trigger = trigger,
            billingCycle = billingCycle,
            price = billingPrice,
            subscriptionTier = subTier,
            result = result,
            resultReason = resultReason,
            daysLeft = if (daysLeft < 0) 0 else daysLeft,
            screenName = "",
            promoCode = "post_registration_sync",
            purchasereason = "in_app",
            bandwidthallocation = vpnOffered,
            userSate = AnalyticsUtil.getUserState(SubscriptionUtils.getSubscriptionLevel(mSubscription,mProductSettings), this.isUserAuthenticated())
        ).publish()

    }

    fun sendPurchaseCompleteAnalyticsToMoE(productDetail: ProductDetail, plan: String) {
        val eventID = PurchaseEventId.PPS_PURCHASE_COMPLETED.eventId
        // The basic plan name is checked first; otherwise the label depends on whether the advance
        // plus plan is available. Each branch gives a fixed tier label.
        val productName = when {
            plan == Plan.BASIC.planName -> {
                "Basic"
            }
            isMcafeePlusAdvancePlanAvailable() -> {
                "MCFE+Adv"
            }
            else -> {
                "Total Protection"
            }
        }

        // "P1M" gives 30 days, and any other period gives 365.
        val subscriptionDays =
            if (productDetail.subscriptionPeriod == "P1M") 30 else 365
        SubscriptionAnalyticsToMoE(
            eventId = eventID,
            tier = productName,
            length = subscriptionDays,
            advancePlusPlanCohortValue = AnalyticsUtils.getAdvancePlusPlanCohortValue(
                mAppStateManager.mcafeePlusAdvancePlanSplitTreatment,
                mAppStateManager.isExistingUser
            ),
            affId = mAppStateManager.affId,
            userState = "Paid",
            appStateManager = mAppStateManager
        ).publish()
    }

    /**
     * Sends purchase unsuccessful analytics.
     */
    fun sendPurchaseUnsuccessfulAnalytics(
        productDetail: ProductDetail, plan: String, trigger: String, errorCode: Int, errorMsg: String
    ) {
        val cycle =
            if (productDetail.subscriptionPeriod == "P1M") "monthly" else "annual"
        val billingPrice = getEffectivePrice(productDetail).toString()
        // Code and message are joined with no separator. Example: code 7 with message "timeout"
        // gives "7timeout".
        val resultReason = errorCode.toString() + errorMsg
        val subTier = plan.lowercase()
        sendPurchaseEvent(
            PurchaseEventId.PPS_PURCHASE_UNSUCCESSFUL.eventId,
            trigger, cycle, billingPrice, subTier, "failure", resultReason
        )
    }

    /**
     * Sends subscription action analytics.
     */
    fun sendPurchaseAnalyticsEvent(
        eventId: String,
        result: String,
        resultReason: String,
        selectedPlanMsg: String,
        mTrigger: String,
        billingPeriod: String,
        billingPrice: String,
        screenName: String,
    ) {
        // An authenticated user is reported by subscription level name, and anyone else as
        // "new_user".
        var userState = when {
            featureManager.isUserAuthenticated() -> {
                getSubscriptionLevelName()
            }
            else -> {
                "new_user"
            }
        }

        // Shadows the parameter with its lowercase form, and the tier is published in that form.
        val selectedPlanMsg = selectedPlanMsg.lowercase()

        SubscriptionActionAnalytics(
            hitEventId = eventId,
            trigger = mTrigger,
            screenName = screenName,
            engagementInteractive = 1,
            result = result,
            resultReason = resultReason,
            thirdPartyApp = "Google_store",
            purchasereason = "in_app",
            subscriptionTier = selectedPlanMsg,
            billingCycle = billingPeriod,
            price = billingPrice,
            userState = userState
        ).publish()
    }

    /**
     * Sends the subscription user attributes.
     */
    fun sendSubscriptionUserAttribute(productDetail: ProductDetail, plan: String) {
        val map: MutableMap<String, Any?> = HashMap()
        map["userAttribute"] = "userAttribute"
        map["product_sku"] = productDetail.sku
        // The plan attribute is worked out from the given plan and whether the advance plus plan
        // is available.
        map["product_subscription_plan"] = PlanDataUtil.getCurrentSubscriptionPlan(
            plan, isMcafeePlusAdvancePlanAvailable()
        )
        Command.publish(SendAnalyticsEvent(map))
    }

    fun getSubscriptionStatus(): String {
        // Missing subscription data gives the string "null".
        return mSubscription.getSubscriptionData()?.subStatus.toString()
    }

    fun isPaidActive(): Boolean {
        // Missing subscription data gives false.
        return mSubscription.getSubscriptionData()?.subStatus == SubscriptionType.PaidActive.subStatusType
    }

    fun getAffIdFromSubscription() = mSubscription.getAffId()

    fun syncSubscription() : LiveData<Bundle?>{
        // Returns a fresh LiveData that the subscription sync handler fills through the event.
        val subscriptionResponseObserver = MutableLiveData<Bundle?>()
        Command.publish(SyncSubscriptionWithLiveDataEvent(subscriptionResponseObserver, true))
        return subscriptionResponseObserver
    }

    fun enablePreSignOutFeatureIfApplicable() {
        // Runs on its own IO scope, not viewModelScope, so it keeps running after the ViewModel is
        // cleared. Each stored flag is cleared right after its start event is published, so each
        // feature is restored only once.
        CoroutineScope(Dispatchers.IO).launch {
            if(mAppStateManager.preSignOutSBStatus) {
                Command.publish(StartSB(MutableLiveData<Bundle>()))
                mAppStateManager.preSignOutSBStatus = false
            }
            //wait for 2 sec before starting VPN.
            delay(2000)
            if((mAppStateManager.preSignOutVpnStatus) && featureManager.isFeaturesVisible(listOf(Feature.VPN))) {
                Command.publish(StartVPNEvent())
                mAppStateManager.preSignOutVpnStatus = false
            }
        }

    }

    private fun getSubscriptionLevelName() : String {
        var currentSubscriptionName = SubscriptionUtils.getSubscriptionLevel(mSubscription, mProductSettings )

            .name
        // TRY_FOR_FREE maps to "new_user" and LEAVE_BEHIND_USER to "trial_expired"; any other
        // level name is just lowercased.
        when(currentSubscriptionName) {
            "TRY_FOR_FREE" -> { currentSubscriptionName = "new_user"}
            "LEAVE_BEHIND_USER" -> { currentSubscriptionName = "trial_expired"}
        }

        currentSubscriptionName = currentSubscriptionName.lowercase()
        return currentSubscriptionName
    }
}
