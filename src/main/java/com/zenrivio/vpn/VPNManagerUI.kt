/*
 * Wraps the VPN SDK manager: it turns the SDK's connection-status callbacks into app-level states,
 * publishes a matching event for each, and drives authentication, start and stop, and notification
 * scheduling. Control enters through startVPN or registerVPNSDK, which register statusObserver;
 * onConnectionStatusChanged drops repeated statuses and passes the rest to handleStatusUpdate,
 * which maps each one through updateStatus to sendStatusUpdate. Authentication runs as a loop:
 * INITIALIZED calls authenticate(), whose token LiveData triggers authenticateVpn, and the SDK's
 * later AUTHENTICATIONSUCCESS starts the tunnel only while vpnConnectionRequired is set. Mutable
 * fields such as currentVpnStatus, vpnConnectionRequired, authenticateCount and the token-request
 * flag are read and written from SDK callbacks, coroutines on the Default and IO dispatchers, and
 * a background handler. Errors counted while on wireguard switch the protocol to openvpn once the
 * count passes three.
 */
package com.zenrivio.vpn

import android.app.Application
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.mcafee.common.event.DeleteNotificationAnyEvent
import com.android.mcafee.common.event.DeleteNotificationVSM
import com.android.mcafee.common.event.SplitVpnProtocolEvent
import com.android.mcafee.common.event.SubscriptionVPNRestart
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.network.NetworkCache
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.event.EventNoVPNOverCellularNetwork
import com.zenrivio.vpn.event.EventVPNAuthenticationFailed
import com.zenrivio.vpn.event.EventVPNAuthenticationSuccess
import com.zenrivio.vpn.event.EventVPNConnected
import com.zenrivio.vpn.event.EventVPNConnecting
import com.zenrivio.vpn.event.EventVPNConnectionError
import com.zenrivio.vpn.event.EventVPNDisconnected
import com.zenrivio.vpn.event.EventVPNInitializing
import com.zenrivio.vpn.event.EventVPNNoNetwork
import com.zenrivio.vpn.event.SBPermissionRevoked
import com.zenrivio.vpn.event.VPNInternetPaused
import com.zenrivio.vpn.event.VPNOffNotificationEvent
import com.zenrivio.vpn.event.VPNPermissionDeclined
import com.zenrivio.vpn.event.VPNPermissionGiven
import com.zenrivio.vpn.event.VPNPermissionNeeded
import com.zenrivio.vpn.event.VPNPermissionRevoked
import com.zenrivio.vpn.event.VpnConfigureSmbStateEvent
import com.zenrivio.vpn.event.VpnSafeReconnectNotification
import com.zenrivio.vpn.provider.VPNTokenProvider
import com.zenrivio.vpn.utils.Util
import com.zenrivio.vpn_sdk.interfaces.VPNManager
import com.zenrivio.vpn_sdk.listners.VPNStatusListner
import com.zenrivio.vpn_sdk.listners.VPNStatusListner.ConnectionStatus
import com.zenrivio.vpn_sdk.listners.VPNStatusListner.VPNStateObserver
import com.lanrinor.sdk.view.BaseVpnActivity
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Wrapper on VPN SDK adding the necessary
 * runtime functionalities
 *
 */
class VPNManagerUI @Inject constructor(
    private val vpnManager: VPNManager,
    private val resourceUtils: ResourceUtils,
    private val vpnTokenProvider: VPNTokenProvider,
    private val productSettings: ProductSettings,
    private val appLocalStateManager: AppLocalStateManager,
    private val appStateManager: AppStateManager,
    private val application: Application,
    private val networkCache: NetworkCache
) {

    /**
     * Set on the first registerObserver call from VPNStatusListner.getInstance();
     * clearAuthentication and unregisterVPNSDK check isInitialized, so before any registration
     * they do nothing.
     */
    lateinit var mVpnStatusListner: VPNStatusListner
    /**
     * Last SDK status passed to handleStatusUpdate; an identical status arriving next is ignored,
     * and registerObserver resets this to null so the first status after registration is always
     * handled.
     */
    private var lastConnectionStatus: ConnectionStatus? = null
    /**
     * Kept as one instance so that the same reference reaches both registerObservers and
     * unRegisterObservers.
     */
    private val statusObserver: VPNStateObserver = VPNStateObserver { status ->
        onConnectionStatusChanged(
            status
        )
    }
    /**
     * App-level state that sendStatusUpdate reads to choose the event; written by updateStatus,
     * startVPN, stopVPN and onCellularNetworkChangeEvent.
     */
    private var currentVpnStatus = VPNConnectionStatus.DISCONNECTED
    /**
     * Name of the last SDK status given to updateStatus, or empty when that status was null; sent
     * as "state" with the connecting event.
     */
    private var lastStatusName: String = ""

    /**
     * Status for which a delayed internet-paused check is running; it keeps a second check from
     * starting for the same status and goes back to DISCONNECTED when the 20-second wait ends.
     */
    private var previousStatus: VPNConnectionStatus = currentVpnStatus
    /**
     * When true, an AUTHENTICATIONSUCCESS status starts the tunnel; when false, the same status
     * stops any running VPN and reports DISCONNECTED. Set by startVPN, cleared by stopVPN,
     * startVPNForUpgrade and handled errors.
     */
    private var vpnConnectionRequired = false
    /**
     * Guards against parallel VPN token requests,
     * it is cleared for both success and failure responses.
     */
    private var vpnTokenRequestOnGoing = false

    /**
     * Errors counted while the protocol is wireguard; reset on CONNECTED and after a fallback.
     * When it exceeds 3, for example after four errors with no connection between them, the next
     * start switches to openvpn.
     */
    private var authenticateCount = 0

    /**
     * Delay before showing the VPN off notification
     * after the VPN got disconnected.
     */
    private val retryDelayMillis = 10 * 1000L

    /**
     * Any value posted to tokenLiveData starts authenticateVpn; the Bundle contents are not read.
     */
    private val tokenObserver = Observer<Bundle> { authenticateVpn() }
    /**
     * Handed out inside SplitVpnProtocolEvent, so whoever handles that event posts to it to let
     * token fetching begin.
     */
    private val tokenLiveData = MutableLiveData<Bundle>()

    /**
     * App-level states; several SDK statuses collapse into one value, for example DISCONNECTING is
     * reported as INITIALIZING and unlisted statuses as DISCONNECTED.
     */
    enum class VPNConnectionStatus {
        INITIALIZING, //While authenticating in progress
        CONNECTED,
        DISCONNECTED,
        CONNECTING,
        NONETWORK,
        ERROR,
        PERMISSION_DECLINED,
        PERMISSION_NEEDED,
        PERMISSION_GIVEN,
        NO_VPN_OVER_CELLULAR_NETWORK
    }

    /**
     * Authenticate the user with the
     * credentials so that VPN tunnel
     * could be created
     */
    fun authenticate() {
        McLog.d(TAG, " before authenticate method calling the split treatment for vpn protocol")
        // The event carries tokenLiveData out so the handler can signal back; observeForever must
        // run on the main thread, and if the LiveData already holds a value the observer receives
        // it at once.
        SplitVpnProtocolEvent(tokenLiveData).publish()
        tokenLiveData.observeForever(tokenObserver)
    }

    private fun authenticateVpn() {
        // A second trigger while a fetch is running is dropped; the flag is cleared either in
        // collect or in catch.
        if (vpnTokenRequestOnGoing) {
            McLog.d(TAG, "authenticate() api is in progress..")
            return
        }
        McLog.d(TAG, "authenticate()")
        // A new scope is created per call; the handler logs exceptions the flow does not catch.
        val coroutineScope = CoroutineScope(Dispatchers.Default)
        val handler = CoroutineExceptionHandler { _, exception ->
            McLog.e(TAG, "authenticate() got exception : ${exception.message}")
        }
        coroutineScope.launch(handler) {
            setVpnTokenRequestOnGoing(true)
            // Read once and passed to authenticateUser with the token.
            val carrierId = productSettings.getStringProductSetting(ProductConfig.VPN_CARRIER_ID)

            // The token is debounced by 1000 ms, then retried once on an Exception: attempt is 0
            // on the first failure, so after a 1-second delay it tries again; a failure on attempt
            // 1 returns false and the error goes to catch.
            val response = vpnTokenProvider.getVPNToken()
                .flowOn(Dispatchers.Default)
                .debounce(1000)
                .retryWhen { cause, attempt ->
                    McLog.d(TAG, "authenticate() retryWhen cause : $cause, attempt : $attempt")
                    //retry only for Exception and for max 1 time in case of failure.
                    if (cause is Exception && attempt < 1) {
                        delay(1000)
                        true
                    } else {
                        false
                    }
                }
                .catch {
                    // Clearing the flag lets a later trigger try again; no token is emitted, so
                    // authenticateUser is not called and the token observer stays registered.
                    McLog.e(TAG, "error : $it $carrierId")
                    setVpnTokenRequestOnGoing(false)
                }
            // For each emitted token the flag is cleared before the SDK call, and the token, the
            // activity class, a true flag, the carrier id and the current protocol are passed to
            // the SDK.
            response.collect { vpnToken ->
                McLog.d(TAG, "IN  authenticate token : $vpnToken $carrierId")
                McLog.d(TAG, "authenticateCount : $authenticateCount")
                McLog.d(TAG, "connecting to : ${appStateManager.mVpnProtocol} protocol")
                setVpnTokenRequestOnGoing(false)
                vpnManager.authenticateUser(
                    vpnToken, BaseVpnActivity::class.java,
                    true, carrierId, appStateManager.mVpnProtocol
                )
                // After this, new tokenLiveData values do nothing until authenticate() observes
                // again.
                removeSplitObserver()
            }
        }
    }

    fun removeSplitObserver() {
        // LiveData observers may only be removed on the main thread, so the removal is posted
        // there; an observeForever observer counts as active, which the check relies on.
        UIThreadHandler.runOnUIThread(Runnable {
            if (tokenLiveData.hasActiveObservers()) {
                tokenLiveData.removeObserver(tokenObserver)
            }
        })
    }

    /**
     * Clears the SDK authentication and the cached VPN token
     */
    fun clearAuthentication() {
        McLog.d(TAG, "clearAuthentication() ")
        // The listener is initialized only by registerObserver, so before any registration neither
        // the SDK authentication nor the cached token response under this key is cleared.
        if (::mVpnStatusListner.isInitialized) {
            vpnManager.clearAuthentication()
            networkCache.removeCachedData(
                application,
                arrayOf("feature/safeconnect/v1/vpntoken")
            )
        }
    }

    /**
     * Get the previous country select by
     * user or auto-selected internally.
     */
    private fun getPreviousCountry(): String? {
        // Any other stored value, null included, is passed through unchanged.
        return when {
            // For "fas" no country is requested from the SDK.
            // Any other country code is reused, so that user will connect to same country that was previously selected.
            appStateManager.mPreviousCountry.contentEquals("fas") -> null
            else -> appStateManager.mPreviousCountry
        }

    }

    /**
     * fetch the per application setting for the apps
     * which will go through the VPN network
     */
    @VisibleForTesting
    private fun fetchSelectedApps(): List<String> {
        // The stored string is parsed as a JSON array of package names, for example ["a.b","c.d"]
        // gives a list of two; null or empty storage gives an empty list.
        val apps = mutableListOf<String>()
        val packageNamesWithComma = appStateManager.vpnPerAppPackages
        if (!packageNamesWithComma.isNullOrEmpty()) {
            // A malformed string throws in the JSONArray constructor, leaving the list empty; the
            // error is logged and not rethrown.
            try {
                val jsonArray = JSONArray(packageNamesWithComma)
                for (i in 0 until jsonArray.length()) {
                    val packName = jsonArray.getString(i)
                    apps.add(packName)
                }
                McLog.d(TAG, "fetchSelectedApps: $apps")
            } catch (e: Exception) {
                e.printStackTrace()
                McLog.e(TAG, "fetchSelectedApps: ${Unit}")
            }
        }
        return apps
    }

    /**
     * Aggregate of packages which is either excempted or
     * in whitelisted by the user to go through the VPN
     */
    @VisibleForTesting
    private fun fetchWhiteListedPackages(): HashSet<String> {
        // A HashSet is used so a package that is both selected and exempted is passed to the SDK
        // once.
        val whiteListedPackages = HashSet<String>()
        whiteListedPackages.addAll(fetchSelectedApps())
        whiteListedPackages.addAll(Util.fetchExemptedApps(productSettings))
        McLog.d(TAG, "fetchWhiteListedPackages: $whiteListedPackages")
        return whiteListedPackages
    }

    fun startVPN() {
        McLog.d(TAG, "startVPN() ")

        // The cellular restriction is checked first; when it applies, the no-cellular event is
        // published and neither the observer nor vpnConnectionRequired is touched.
        if (Util.restrictVpnOverCellularNetwork(
                application.applicationContext,
                productSettings
            )
        ) {
            McLog.d(TAG, "Restrict VPN over cellular network")
            currentVpnStatus = VPNConnectionStatus.NO_VPN_OVER_CELLULAR_NETWORK
            sendStatusUpdate()
            return
        }

        // Registering before starting ensures the SDK statuses caused by this start reach
        // handleStatusUpdate, and it resets the duplicate filter.
        registerObserver()
        // If the SDK must authenticate first, this flag makes the later AUTHENTICATIONSUCCESS
        // continue with startVpn.
        vpnConnectionRequired = true
        toggleKillSwitchState(appStateManager.killSwitchState)
        triggerRequestPlanChangedIfRequired()
        // A connection already in progress is not started again; a CONNECTING update is
        // synthesized directly, bypassing the duplicate filter, so listeners still receive a
        // connecting event.
        if (isVPNConnectionInProgress()) {
            handleStatusUpdate(ConnectionStatus.CONNECTING)
            McLog.d(TAG, "startVPN() VPNConnection is inProgress")
        } else {
            // May switch the protocol to openvpn before the start, based on authenticateCount.
            fallbackToOpenVpnProtocol()
            vpnManager.startVpn(getPreviousCountry(), fetchWhiteListedPackages())
        }
    }

    /**
     * Auto connect VPN
     */
    fun startVPNForUpgrade() {
        startVPN()
        // Cleared after startVPN returns, so if the SDK first has to authenticate,
        // AUTHENTICATIONSUCCESS takes the branch that stops the VPN and reports DISCONNECTED.
        vpnConnectionRequired = false
    }

    /**
     * Stop VPN
     */
    fun stopVPN() {
        McLog.d(TAG, "stopVPN() ")
        vpnConnectionRequired = false
        // The state is set without publishing; events are published only when the SDK reports a
        // status.
        currentVpnStatus = VPNConnectionStatus.DISCONNECTED
        vpnManager.stopVpn()
    }

    /**
     * Retry VPN connection if user is switching
     * any application setting on run time.
     */
    fun retryLastConnection() {
        McLog.d(TAG, "retryLastConnection() ")
        // The full whitelist is recomputed on every retry, so changed per-app settings take
        // effect.
        vpnManager.updatePackagesAndRetryLastConnection(fetchWhiteListedPackages())
    }

    /**
     * Shared by all error statuses: if the SDK still reports a connection the error is ignored,
     * with no state change and no count; otherwise the connect request is dropped, ERROR is
     * published with the SDK status name and ordinal, and wireguard errors count toward the
     * fallback.
     */
    private fun handleErrorScenario2(status: ConnectionStatus) {
        McLog.e(TAG, "Error occurred ${status.name}")
        if (vpnManager.isVpnConnected()) {
            McLog.e(TAG, "handleErrorScenario() vpn is connected")
            return
        }
        vpnConnectionRequired = false
        updateStatus(VPNConnectionStatus.ERROR, status)

        if (appStateManager.mVpnProtocol.contentEquals("wireguard")) {
            authenticateCount++
        }
    }

    private fun initAndAuthenticate() {
        McLog.d(TAG, "initAndAuthenticateLanriNor() ")
        // Init only runs when the SDK is not authenticated; an IOException from reading the
        // license is logged and swallowed, while other exceptions propagate to the caller.
        if (!vpnManager.isAuthenticated()) {
            McLog.d(TAG, "Calling init of Authentication")
            try {
                vpnManager.init(resourceUtils.getLicenseStream())
            } catch (e: IOException) {
                McLog.e(TAG, "License file fetch failed", e)
            }
        }
    }

    private fun dismissDisconnectNotifications() {
        //While connecting removing the Notification if exist already
        val tile = application.getString(R.string.vpn_disconnected_manually_notification_title)
        val contentoff =
            application.getString(
                R.string.vpn_disconnected_manually_notification_content_off
            )
        // Deletes the notification that matches the manual-disconnect title and off-content
        // strings.
        DeleteNotificationAnyEvent(tile, contentoff, event = "").publish()

        // The wifi notification is deleted only when the stored wifi state is 3 or 1.
        if (appLocalStateManager.wifiState == 3 || appLocalStateManager.wifiState == 1) {
            DeleteNotificationVSM("wifi").publish()
        }
    }

    private fun registerObserver() {
        McLog.d(TAG, "registerObserver() ")
        // The shared listener is fetched lazily the first time an observer is registered.
        if (!(::mVpnStatusListner.isInitialized)) {
            mVpnStatusListner = VPNStatusListner.getInstance()
        }
        lastConnectionStatus = null
        mVpnStatusListner.registerObservers(statusObserver)
    }

    /**
     * Unregisters the VPN status observer, if it was registered
     */
    fun unregisterVPNSDK() {
        McLog.d(TAG, "unregisterVPNSDK() ")
        if (::mVpnStatusListner.isInitialized) {
            mVpnStatusListner.unRegisterObservers(statusObserver)
        }
    }

    /**
     * Registers the VPN status observer and initializes the VPN SDK when not yet authenticated
     */
    fun registerVPNSDK() {
        McLog.d(TAG, "registerVPNSDK() ")
        registerObserver()
        // handleStatusUpdate answers INITIALIZED by calling authenticate, which continues the
        // flow.
        initAndAuthenticate()
    }


    private fun fallbackToOpenVpnProtocol() {
        // Runs before each startVpn call in this class; clearing authentication drops the SDK
        // login and cached token tied to wireguard before the protocol is switched.
        if (authenticateCount > 3 && appStateManager.mVpnProtocol.contentEquals("wireguard")) {
            clearAuthentication()
            appStateManager.mVpnProtocol = "openvpn"
            authenticateCount = 0
        }
    }

    /**
     * Passes the SDK status ordinal as the code and its name as the message; for example ERROR
     * with SSL_HANDSHAKE_ERROR publishes message "SSL_HANDSHAKE_ERROR" with that enum's ordinal as
     * text. Only the NONETWORK and ERROR events use them.
     */
    private fun updateStatus(status: VPNConnectionStatus, state: ConnectionStatus?) {
        currentVpnStatus = status
        var flow = ""
        var stateString = ""
        if (state != null) {
            flow = state.name
            stateString = state.ordinal.toString()
        }
        lastStatusName = flow
        sendStatusUpdate(stateString, flow)
    }

    private fun triggerRequestPlanChangedIfRequired() {
        val shouldReTryRequestPlanChanged = appStateManager.shouldReTryRequestPlanChanged
        McLog.d(
            TAG,
            "triggerRequestPlanChangedIfRequired() shouldReTryRequestPlanChanged :" +
                    shouldReTryRequestPlanChanged
        )

        // The stored flag is only read here, not cleared, so every call publishes the restart
        // event while it stays true.
        if (shouldReTryRequestPlanChanged) {
            SubscriptionVPNRestart(false).publish()
        }
    }

    private fun handleStatusUpdate(status: ConnectionStatus?) {
        McLog.d(TAG, "Status update $status")
        // A null status is ignored; it never reaches updateStatus.
        if (status == null) {
            return
        }
        when (status) {
            ConnectionStatus.ERROR,
            ConnectionStatus.ACCOUNT_DISABLED_ERROR,
            ConnectionStatus.SDK_API_ERROR,
            ConnectionStatus.SSL_PIER_UNVERIFIED_EXCEPTION,
            ConnectionStatus.ACCOUNT_LIMIT_REACHED_ERROR,
            ConnectionStatus.SOCKET_TIME_OUT_EXCEPTION,
            ConnectionStatus.UNKNOWN_HOST_EXCEPTION,
            ConnectionStatus.AUTHETNCATION_FAIL_ERROR,
            ConnectionStatus.SSL_HANDSHAKE_ERROR,
            ConnectionStatus.POLAR_API_ERROR,
            ConnectionStatus.POLAR_API_GEO_LOC_ERROR -> {
                handleErrorScenario2(status)
            }

            // Publishes the authentication-failed event, then follows the common error path.
            ConnectionStatus.INITIALIZATIONFAILED -> {
                EventVPNAuthenticationFailed().publish()
                handleErrorScenario2(status)
            }

            // Reports INITIALIZING and runs init again when the SDK is not authenticated.
            ConnectionStatus.AUTHENTICATIONNOTCOMPLETED -> {
                updateStatus(VPNConnectionStatus.INITIALIZING, status)
                initAndAuthenticate()
            }

            ConnectionStatus.CONNECTED -> {
                updateStatus(VPNConnectionStatus.CONNECTED, status)
                // A successful connection resets the wireguard error count, so only consecutive
                // failures lead to the fallback.
                authenticateCount = 0
                dismissDisconnectNotifications()
            }

            ConnectionStatus.CONNECTING -> {
                updateStatus(VPNConnectionStatus.CONNECTING, status)
            }

            ConnectionStatus.DISCONNECTED -> {
                updateStatus(VPNConnectionStatus.DISCONNECTED, status)
            }

            ConnectionStatus.PERMISSIONDECLINED -> {
                // Clearing this flag stops scheduleSafeReconnect from offering the VPN-off
                // notification.
                appStateManager.isVPNStartedManually = false
                updateStatus(VPNConnectionStatus.PERMISSION_DECLINED, status)
            }

            ConnectionStatus.AUTHENTICATIONSUCCESS -> {
                EventVPNAuthenticationSuccess().publish()
                // The same steps as startVPN's start branch: kill switch, possible protocol
                // fallback, then startVpn with the previous country and whitelist.
                if (vpnConnectionRequired) {
                    toggleKillSwitchState(appStateManager.killSwitchState)
                    fallbackToOpenVpnProtocol()
                    vpnManager.startVpn(getPreviousCountry(), fetchWhiteListedPackages())
                } else {
                    if (vpnManager.isVpnConnected()) {
                        vpnManager.stopVpn()
                    }
                    updateStatus(VPNConnectionStatus.DISCONNECTED, status)
                }
            }

            ConnectionStatus.AUTHENTICATIONFAILURE -> {
                updateStatus(VPNConnectionStatus.DISCONNECTED, status)
                EventVPNAuthenticationFailed().publish()
            }

            ConnectionStatus.INITIALIZING -> {
                updateStatus(VPNConnectionStatus.INITIALIZING, status)
            }

            ConnectionStatus.PERMISSIONGIVEN -> {
                updateStatus(VPNConnectionStatus.PERMISSION_GIVEN, status)
            }
            ConnectionStatus.INITIALIZED -> {
                // No state is published here; this only starts the token and authentication flow.
                triggerRequestPlanChangedIfRequired()
                authenticate()
            }

            ConnectionStatus.DISCONNECTING -> {
                updateStatus(VPNConnectionStatus.INITIALIZING, status)
            }

            ConnectionStatus.VPN_PERMISSION_NEEDED -> {
                updateStatus(VPNConnectionStatus.PERMISSION_NEEDED, status)
            }
            else -> {
                // Any SDK status not listed above is reported as DISCONNECTED.
                updateStatus(VPNConnectionStatus.DISCONNECTED, status)
            }
        }
    }

    fun isVPNConnectionRequired(): Boolean {
        return vpnConnectionRequired
    }

    fun setVPNConnectionRequired(vpnConnectionRequired: Boolean) {
        this.vpnConnectionRequired = vpnConnectionRequired
    }

    fun isVpnTokenRequestOnGoing(): Boolean {
        return vpnTokenRequestOnGoing
    }

    /**
     * Public so that other code can also clear or set the guard used by authenticateVpn.
     */
    fun setVpnTokenRequestOnGoing(vpnTokenRequestOnGoing: Boolean) {
        this.vpnTokenRequestOnGoing = vpnTokenRequestOnGoing
    }

    private fun toggleKillSwitchState(killSwitchState: Boolean) {
        McLog.d(TAG, "toggleKillSwitch() killSwitchState :$killSwitchState ")
        vpnManager.toggleKillSwitch(killSwitchState)
    }

    /**
     * Reconnects with the new setting when connected; otherwise starts directly, without
     * startVPN's cellular check, observer registration or vpnConnectionRequired.
     */
    fun applyKillSwitchState(killSwitchState: Boolean) {
        val isVPNConnected = vpnManager.isVpnConnected()
        McLog.d(TAG, "applyKillSwitchState() vpnConnected : $isVPNConnected")
        toggleKillSwitchState(killSwitchState)
        if (isVPNConnected) {
            retryLastConnection()
        } else {
            fallbackToOpenVpnProtocol()
            vpnManager.startVpn(getPreviousCountry(), fetchWhiteListedPackages())
        }
    }

    /**
     * Publishes the event for currentVpnStatus, then stores whether the VPN is connected; only
     * CONNECTED counts as success, so every other state stores false.
     */
    fun sendStatusUpdate(code: String = "", message: String = "") {
        var isSuccess = false
        when (currentVpnStatus) {
            VPNConnectionStatus.CONNECTED -> {
                isSuccess = true
                val cn = vpnManager.getSelectedCountry()
                // A null or empty country is published as an empty string.
                if (cn.isNullOrEmpty()) {
                    EventVPNConnected("").publish()
                } else {
                    EventVPNConnected(vpnManager.getSelectedCountry()).publish()
                }
                shouldShowSafeReconnectFollowUpNotification(currentVpnStatus)
            }
            VPNConnectionStatus.DISCONNECTED -> {
                EventVPNDisconnected().publish()
                // A DISCONNECTED state without VPN permission also publishes both
                // permission-revoked events.
                if (!vpnManager.isVPNPermissionGranted()) {
                    McLog.d(TAG, "VPN permission revoked")
                    VPNPermissionRevoked().publish()
                    SBPermissionRevoked().publish()
                }
                shouldShowSafeReconnectFollowUpNotification(currentVpnStatus)
                // Every DISCONNECTED publish schedules its own delayed check, so several can be
                // pending at once.
                scheduleSafeReconnect()
            }
            VPNConnectionStatus.CONNECTING -> {
                val event = EventVPNConnecting()
                event.data.put("state", lastStatusName)
                event.publish()
                // Starts the 20-second kill-switch check that can show the internet-paused
                // notification.
                scheduleInternetPausedNotificationIfApplicable(currentVpnStatus)
            }
            VPNConnectionStatus.NONETWORK -> {
                EventVPNNoNetwork(code, message).publish()
            }
            VPNConnectionStatus.ERROR -> {
                EventVPNConnectionError(code, message).publish()
            }
            VPNConnectionStatus.INITIALIZING -> {
                EventVPNInitializing().publish()
            }
            VPNConnectionStatus.PERMISSION_DECLINED -> {
                VPNPermissionDeclined().publish()
                SBPermissionRevoked(vpnManager.isVPNPermissionGranted()).publish()
            }
            VPNConnectionStatus.PERMISSION_NEEDED -> {
                VPNPermissionNeeded().publish()
            }
            VPNConnectionStatus.PERMISSION_GIVEN -> {
                VPNPermissionGiven().publish()
            }
            VPNConnectionStatus.NO_VPN_OVER_CELLULAR_NETWORK -> {
                EventNoVPNOverCellularNetwork().publish()
            }
        }
        appLocalStateManager.setIsVPNConneted(isSuccess)
        // Setup is marked complete on the first success only, so the SMB configuration event is
        // published at most once while that flag stays set.
        if (isSuccess && !appStateManager.vpnSetupComplete) {
            appStateManager.vpnSetupComplete = true
            if (appStateManager.isSmbSubscription) {
                VpnConfigureSmbStateEvent("VPN_CONFIGURATION_SUCCESS", true).publish()
            }
        }
    }

    @VisibleForTesting
    fun shouldShowSafeReconnectFollowUpNotification(
        currentStatus: VPNConnectionStatus
    ) {
        // We need to show the notification i.e internet is resumed or restored without VPN , if VPN in kill switch is Enabled and disconnected voluntarily or VPN is connecting
        if (appStateManager.killSwitchState && appStateManager.internetPausedNotificationShown) {
            // CONNECTED leads to the resumed notification and DISCONNECTED to the
            // restored-without-VPN one; the shown flag is cleared later, on the next connecting
            // update.
            McLog.d(TAG, "shouldShowSafeReconnectFollowUpNotification() called")
            showSafeReconnectNotification(currentStatus)
        }
    }

    private fun scheduleSafeReconnect() {
        // Applies only with permission, notifications enabled, a manual start and the kill switch
        // off.
        if (vpnManager.isVPNPermissionGranted()
            && appStateManager.isVpnNotificationSettingPermissionEnabled
            && appStateManager.isVPNStartedManually
            && !appStateManager.killSwitchState
        ) {
            BackgroundWorker.getSharedHandler().postDelayed({
                // The conditions are read again when the delay ends, so a reconnect or a return to
                // the foreground within 10 seconds suppresses the notification.
                if (appStateManager.isAppBackground && !isVPNConnectionInProgress() && !isVPNConnected()) {
                    showVpnOffNotification()
                }
            }, retryDelayMillis)
        }
    }

    private fun showVpnOffNotification() {
        // Uses the integer resource wifi_ntf_id as the notification id.
        val ntf_id: Int = application.resources.getInteger(R.integer.wifi_ntf_id)
        val title: String =
            application.resources.getString(R.string.vpn_disconnected_manually_notification_content_off)
        val content =
            application.resources.getString(R.string.vpn_disconnected_manually_notification_title)
        VPNOffNotificationEvent(ntf_id, content, title, "vpn_off").publish()
    }

    @VisibleForTesting
    fun scheduleInternetPausedNotificationIfApplicable(currentStatus: VPNConnectionStatus) {
        // we need to reset the value, in-case VPN was disconnected / internet paused scenario and Auto connect started.
        if (appStateManager.internetPausedNotificationShown) {
            appStateManager.internetPausedNotificationShown = false
        }
        McLog.d(
            TAG,
            "triggerSafeReconnectNotification() safeReconnectCurrentStatus : $previousStatus, currentStatus : $currentStatus"
        )
        // Only runs with the kill switch on, and only when no check is already running for this
        // status; two CONNECTING updates within 20 seconds start one check.
        if (appStateManager.killSwitchState && (previousStatus != currentStatus)) {
            McLog.d(
                TAG,
                "triggerSafeReconnectNotification() "
            )
            CoroutineScope(Dispatchers.IO).launch {
                previousStatus = currentStatus
                delay(20000L)
                // If the SDK is still connecting after 20 seconds, the paused notification is
                // shown and the flag is set so that a later CONNECTED or DISCONNECTED gives a
                // follow-up.
                val vpnConnectionInProgress = vpnManager.isVPNConnectionInProgress()
                previousStatus = VPNConnectionStatus.DISCONNECTED
                McLog.d(
                    TAG,
                    "triggerSafeReconnectNotification() vpnConnectionInProgress : $vpnConnectionInProgress"
                )
                if (vpnConnectionInProgress) {
                    showSafeReconnectNotification(currentStatus)
                    // we need to set this flag, as we show Internet paused notification.
                    appStateManager.internetPausedNotificationShown = true
                }
            }
        }
    }

    @VisibleForTesting
    fun showSafeReconnectNotification(currentStatus: VPNConnectionStatus) {
        McLog.d(TAG, "showSafeReconnectNotification() currentStatus : $currentStatus")
        var title = ""
        var content = ""
        var notificationId = ""
        val ntf_id: Int =
            application.resources.getInteger(R.integer.internet_paused_ntf_id)
        // Every branch uses the internet-paused notification id; statuses other than these three
        // leave the title empty and publish nothing.
        when (currentStatus) {
            VPNConnectionStatus.CONNECTED -> {
                title =
                    application.resources.getString(R.string.internet_resumed_notification_title)
                content =
                    application.resources.getString(R.string.internet_resumed_notification_message)
                notificationId = "internet_resumed"
            }
            VPNConnectionStatus.DISCONNECTED -> {
                title =
                    application.resources.getString(R.string.internet_restored_without_vpn_notification_title)

                content =
                    application.resources.getString(R.string.internet_restored_without_vpn_notification_message)
                notificationId = "internet_restored_without_vpn"
            }
            // CONNECTING publishes its own event with a link to the VPN settings screen and
            // returns before the shared publish below.
            VPNConnectionStatus.CONNECTING -> {
                title =
                    application.resources.getString(R.string.internet_paused_notification_title)

                content =
                    application.resources.getString(R.string.internet_paused_notification_message)
                val notificationUri =
                    NavigationUri.VPN_SETTING_SCREEN.getUri(true)
                VPNInternetPaused(
                    ntf_id,
                    title,
                    content,
                    "internet_paused",
                    notificationUri
                ).publish()
                return
            }
            else -> {}
        }
        if (title.isNotEmpty()) {
            VpnSafeReconnectNotification(ntf_id, title, content, notificationId, null).publish()
        }
    }

    private fun onConnectionStatusChanged(status: ConnectionStatus?) {
        // Only changes are handled: CONNECTING, CONNECTING, CONNECTED leads to two
        // handleStatusUpdate calls.
        if (lastConnectionStatus != status) {
            lastConnectionStatus = status
            handleStatusUpdate(status)
        }
    }

    fun getVPNSelectedCountry(): String {
        return vpnManager.getSelectedCountry()
    }

    fun isVPNConnected(): Boolean {
        return vpnManager.isVpnConnected()
    }

    fun isVPNConnectionInProgress(): Boolean {
        return vpnManager.isVPNConnectionInProgress()
    }

    fun onCellularNetworkChangeEvent(onCellularNetwork: Boolean) {
        McLog.d(TAG, "onCellularNetworkChangeEvent() connection : $onCellularNetwork")
        // Entering a cellular network only sets the no-cellular state when the restriction
        // applies; this method does not stop the VPN.
        if (onCellularNetwork) {
            if (Util.restrictVpnOverCellularNetwork(
                    application.applicationContext,
                    productSettings
                )
            ) {
                currentVpnStatus = VPNConnectionStatus.NO_VPN_OVER_CELLULAR_NETWORK
                sendStatusUpdate()
            }
        } else {
            // Leaving cellular only affects the no-cellular state, which becomes DISCONNECTED;
            // publishing it also runs the disconnect handling, including the safe-reconnect check.
            if (currentVpnStatus == VPNConnectionStatus.NO_VPN_OVER_CELLULAR_NETWORK) {
                currentVpnStatus = VPNConnectionStatus.DISCONNECTED
                sendStatusUpdate()
            }
        }
    }

    companion object {
        private const val TAG = "VPNManagerUI"
    }
}
