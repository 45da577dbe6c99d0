/*
 * Connects an app to a VPN through either OpenVPN or WireGuard. It fetches user info, server
 * lists, country and region lists, and data usage from API services taken from a priority queue,
 * and reports every result through a PolarCallback. Each public call starts a coroutine on one
 * SupervisorJob scope. Network requests are flows that retry up to numRetries times on retryable
 * errors, then mark the service as failed in the queue and send the error on. A connect request
 * runs connectX, then connect or connectWG, then callUserAPI, then the server list, then startVpn.
 * The active connect job is kept in a companion field, so each new connect cancels the previous
 * one. Status updates arrive in statusUpdated and onStatusChanged, which trigger permission
 * prompts, re-authentication, connection-pool eviction, broadcasts and analytics.
 */
package com.lanrinor.sdk.client

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.AndroidException
import androidx.annotation.VisibleForTesting
import com.lanrinor.pub.aidl.VpnConnectionStatus
import com.lanrinor.pub.aidl.VpnConnectionStatus.CONNECTED
import com.lanrinor.pub.aidl.VpnConnectionStatus.CONNECTING
import com.lanrinor.pub.aidl.VpnConnectionStatus.INITIALIZING
import com.lanrinor.pub.aidl.VpnConnectionStatus.PRE_CONNECTING
import com.lanrinor.pub.aidl.VpnConnectionStatus.RECONNECTING
import com.lanrinor.pub.aidl.VpnServerItem
import com.lanrinor.sdk.analytics.PolarAnalyticsController
import com.lanrinor.sdk.analytics.PolarAnalyticsRepository
import com.lanrinor.sdk.analytics.PolarAnalyticsStatus
import com.lanrinor.sdk.analytics.ping.PingAnalytics
import com.lanrinor.sdk.analytics.ping.PolarPingAnalytics
import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.api.ApiServicePriorityQueue
import com.lanrinor.sdk.auth.Credential
import com.lanrinor.sdk.error.AccountStatusError
import com.lanrinor.sdk.error.ApiError
import com.lanrinor.sdk.error.ErrorStatus
import com.lanrinor.sdk.error.PolarbearApiError
import com.lanrinor.sdk.listener.StatusListeners
import com.lanrinor.sdk.listener.VpnStatusListener
import com.lanrinor.sdk.model.AccountStatus
import com.lanrinor.sdk.model.Connectable
import com.lanrinor.sdk.model.Country
import com.lanrinor.sdk.model.RatingAnalyticEvent
import com.lanrinor.sdk.model.Region
import com.lanrinor.sdk.model.RegionResponse
import com.lanrinor.sdk.model.ServerItem
import com.lanrinor.sdk.model.UserInfo
import com.lanrinor.sdk.model.VpnConnectionSpec
import com.lanrinor.sdk.model.VpnProtocol
import com.lanrinor.sdk.model.VpnProtocol.OPENVPN
import com.lanrinor.sdk.model.VpnProtocol.WIREGUARD
import com.lanrinor.sdk.model.VpnServerResponse
import com.lanrinor.sdk.persistence.PersistenceUtility
import com.lanrinor.sdk.view.PermissionResultReceiver
import com.lanrinor.sdk.view.PolarCallback
import com.lanrinor.sdk.view.VpnPermissionActivity
import com.lanrinor.sdk.vpnservice.NullServiceConnectionException
import com.lanrinor.sdk.vpnservice.VpnConnection
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import okhttp3.ConnectionPool

/**
 * The constructor arguments play these roles. manager is a var, replaced whenever updateManager
 * switches protocol. credential holds the OpenVPN token. connectionSpec is one mutable object that
 * the toggle methods change and every startVpn reads. connectionPool is the HTTP pool emptied on
 * some status changes. useClientAuthentication set to true marks the client authenticated at
 * construction and turns authenticate into a no-op.
 */
@FlowPreview
class PolarbearVpnClient(
    private val context: Context,
    internal var manager: VpnConnection,
    internal val credential: Credential,
    internal val connectionSpec: VpnConnectionSpec,
    private val connectionPool: ConnectionPool,
    partnerIdentifier: String,
    private val useClientAuthentication: Boolean,
    internal val apiServicePriorityQueue: ApiServicePriorityQueue
) : VpnClient, VpnStatusListener {
    /**
     * Set by addIPForVPNBypass. While it is non-null, the OpenVPN branches of the connect methods
     * use it instead of asking the API for servers. The WireGuard branches never read it.
     */
    private var byPassRegionResponse: RegionResponse? = null
    /**
     * True only after connectClosest. statusUpdated checks it so that notifyConnectableSelected
     * fires on CONNECTED only for the fastest-server flow.
     */
    private var connectFastest = false
    /**
     * Host of the first server in the last OpenVPN response handled by connect.
     */
    private var currentConnectableIp: String? = null
    /**
     * The last value passed to connectToConnectable. updateVpnProtocol reconnects to it after a
     * protocol switch and falls back to connectClosest when it is null.
     */
    private var targetConnectable: Connectable? = null

    /**
     * The unfiltered OpenVPN server list from the last connect. startVpn filters it again on each
     * call, and retryLastConnection reuses it without another API call.
     */
    private var currentServers: List<VpnServerItem> = Collections.emptyList()
    /**
     * The WireGuard server list from the last connectWG. It is reused by retryLastConnection
     * together with vpnToken.
     */
    internal var currentServersWG: List<ServerItem> = Collections.emptyList()
    /**
     * With a SupervisorJob, a failing child coroutine does not cancel its siblings or the scope.
     * Because no dispatcher is given, coroutines start on Dispatchers.Default.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob())
    internal val persistenceUtility = PersistenceUtility(context)
    internal val partnerName = partnerIdentifier
    /**
     * Holds external listeners plus this client, which init adds so that onStatusChanged receives
     * status updates.
     */
    internal val listeners = StatusListeners()
    private val pingAnalytics: PingAnalytics = PolarPingAnalytics()
    /**
     * Assigned in init after runPingTest. Its callback is filled in by statusUpdated before the
     * permission activity is launched.
     */
    private val permissionReceiver: PermissionResultReceiver

    /**
     * Cleared by clearAuthentication when the API returns UNAUTHORIZED or FORBIDDEN, or when the
     * VPN reports AUTHENTICATION_FAILURE.
     */
    internal var isAuthenticated = false
    /**
     * The id of the response last handled by connect or connectWG.
     */
    internal var currentConnectableId: Int? = null
    /**
     * The WireGuard token, written by connectWG. The OpenVPN path keeps its token in credential
     * instead.
     */
    internal var vpnToken: String? = null

    init {
        TBLog.d(TAG, "TB SDK Version Number - 3.1.5")

        with(TBLog) {
            d(TAG, "Android Device - " + Build.DEVICE)
            d(TAG, "Android Product - " + Build.PRODUCT)
            d(TAG, "Android Version - " + Build.VERSION.SDK_INT)
            d(TAG, "Device Manufacturer - " + Build.MANUFACTURER)
            d(TAG, "Device Model - " + Build.MODEL)
            d(TAG, "Device Board - " + Build.BOARD)
            d(TAG, "Release Build - true")
            d(TAG, "Android Supported ABIs - " + Build.SUPPORTED_ABIS.contentToString())
        }

        // Registering itself routes status changes to onStatusChanged, which persists status and
        // sends broadcasts.
        listeners.add(this)
        // Starts the ping test in the background at construction. isVpnDisconnected is read when
        // that coroutine runs, using the manager current at that moment.
        runPingTest()

        // The receiver is built with a main-looper Handler. If the user grants permission, each
        // listener gets PRE_CONNECTING and the stored callback retries the last connection. If the
        // user denies it, each listener gets PERMISSION_REVOKED and then DISCONNECTED, and nothing
        // is retried.
        permissionReceiver = object : PermissionResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                statusListeners.forEach {
                    if (resultCode == Activity.RESULT_OK) {
                        it.onStatusChanged(VpnConnectionStatus.PRE_CONNECTING)
                    } else {
                        it.onStatusChanged(VpnConnectionStatus.PERMISSION_REVOKED)
                        it.onStatusChanged(VpnConnectionStatus.DISCONNECTED)
                    }
                }

                if (resultCode == Activity.RESULT_OK) {
                    // When no callback was stored, no retry happens even though permission was
                    // granted.
                    callback?.let { retryLastConnection(it) }
                }
            }
        }

        // With client-side authentication the client starts authenticated, and authenticate never
        // runs a request.
        if (useClientAuthentication) {
            isAuthenticated = true
        }
    }

    companion object {
        private const val TAG = "PolarClient"
        /**
         * Because this field lives in the companion object, there is one job per process, shared
         * by all instances. A connect call on any client cancels the job of any other client.
         */
        private var lastConnectionJob: Job? = null
    }

    override fun disconnect() {
        disconnect(null, false)
    }

    /**
     * Returns as soon as the coroutine is launched, so the disconnect can still be running when
     * the caller continues. disconnectFromException is true only when the call comes from
     * connectionError.
     */
    private fun disconnect(cb: PolarCallback?, disconnectFromException: Boolean) {
        coroutineScope.launch(DisconnectExceptionHandler()) {
            DisconnectAction(disconnectFromException, cb, this@PolarbearVpnClient)()
        }
    }

    private suspend fun connect(cb: PolarCallback, countries: RegionResponse) {
        // Records the network type and closes the SDK analytics step, but only when the VPN is not
        // already in a connecting state.
        vpnPreconnectCheck()

        val apiService = apiServicePriorityQueue.currentApiService

        callUserAPI(apiService, cb)
            .flatMapConcat { info: UserInfo ->
                if (info.accountStatus == AccountStatus.NORMAL) {
                    // A NORMAL account must carry a token, because the `!!` throws on null. The
                    // token goes into credential, which startVpn later reads.
                    this.credential.set(info.vpnToken!!)
                    // The response fetched by the caller is handed to ConnectCountriesEmitter to
                    // produce the values for the next stage.
                    flow<RegionResponse> { ConnectCountriesEmitter(countries)(this) }
                } else {
                    PolarAnalyticsController.cancelEvent()
                    // This throw happens downstream of callUserAPI's catch, so that catch never
                    // sees it. The error propagates to the connect job's exception handler, tagged
                    // with CONNECT.
                    throw AccountStatusError(info.accountStatus!!).apply {
                        duringClientCall = ClientCall.CONNECT
                    }
                }
            }
            .flatMapConcat { response: RegionResponse ->
                PolarAnalyticsController.endOfAPIStep(true)
                this.currentConnectableId = response.id
                // The server list must be non-empty here, because index 0 on an empty list throws
                // IndexOutOfBoundsException, which propagates like the account error.
                this.currentConnectableIp = response.servers[0].host
                PolarAnalyticsController.setConnectingTo(response.countryIso)
                PolarAnalyticsController.setVpnProtocol(VpnProtocol.OPENVPN)
                currentServers = response.servers
                flowOf(currentServers)
            }
            .collect {
                // flowOf emits exactly one list, so startVpn runs once for each successful
                // user-info response.
                startVpn(apiService = apiService, cb = cb)
            }
    }

    private suspend fun connectWG(cb: PolarCallback, countries: VpnServerResponse) {
        vpnPreconnectCheck()

        val apiService = apiServicePriorityQueue.currentApiService

        callUserAPI(apiService, cb)
            .flatMapConcat { userInfo: UserInfo ->
                if (userInfo.accountStatus == AccountStatus.NORMAL) {
                    // Stores the token in the field instead of credential, because
                    // retryLastConnection passes vpnToken to manager.startVpn for WireGuard.
                    this.vpnToken = userInfo.vpnToken!!
                    flow<VpnServerResponse> { ConnectWgServersEmitter(countries)(this) }
                } else {
                    PolarAnalyticsController.cancelEvent()
                    throw AccountStatusError(userInfo.accountStatus!!).apply {
                        duringClientCall = ClientCall.CONNECT_WG
                    }
                }
            }
            .flatMapConcat { response: VpnServerResponse ->
                PolarAnalyticsController.endOfAPIStep(true)
                this.currentConnectableId = response.id
                PolarAnalyticsController.setConnectingTo(response.countryIso)
                PolarAnalyticsController.setVpnProtocol(VpnProtocol.WIREGUARD)
                currentServersWG = response.vpnServers
                flowOf(currentServersWG)
            }
            .collect(ConnectWgServerCollector(this, cb, apiService))
    }

    /**
     * The order matters. The callback hears about the error first, analytics records it next, and
     * only then is an asynchronous disconnect launched, marked as caused by an exception.
     */
    internal fun connectionError(t: Throwable, cb: PolarCallback) {
        dispatchError(t, cb)
        PolarAnalyticsController.errorOccurred(t)
        disconnect(cb, true)
    }

    /**
     * Only PolarbearApiError, AccountStatusError and IOException reach the callback. Any other
     * throwable is neither logged nor passed on by this method.
     */
    internal fun dispatchError(t: Throwable, cb: PolarCallback) {
        if (t is PolarbearApiError || t is AccountStatusError) {
            if (t is PolarbearApiError) {
                val statusEnum = ErrorStatus.from(t.status)

                // Only the statuses mapped to UNAUTHORIZED or FORBIDDEN reset authentication. For
                // example, a status mapped to UNEXPECTED leaves the credential in place.
                if (statusEnum == ErrorStatus.UNAUTHORIZED || statusEnum == ErrorStatus.FORBIDDEN) {
                    clearAuthentication()
                }
            } else {
                // Account errors are also broadcast by enum name, but only if connectionSpec names
                // a receiver class.
                sendBroadcast("com.lanrinor.sdk.client.extra.BROADCAST_THROWABLE", (t as AccountStatusError).accountStatus.name)
            }

            try {
                // Callbacks are posted to the main thread. The try covers only the launch call
                // itself; it does not cover failures inside the launched coroutine.
                coroutineScope.launch(Dispatchers.Main) {
                    ReachErrorDispatch(cb, t)()
                }
            } catch (e: Exception) {
                TBLog.e(TAG, e.message)
                throw e
            }
        } else if (t is IOException) {
            // SSL peer failures are also IOExceptions, so they are logged and then sent on as
            // network errors like any other IO failure.
            if (t is SSLPeerUnverifiedException) {
                TBLog.e(TAG, "Encountered SSL error - Network operation blocked")
            }

            try {
                coroutineScope.launch(Dispatchers.Main) {
                    NetworkErrorDispatch(cb, t)()
                }
            } catch (e: Exception) {
                TBLog.e(TAG, e.localizedMessage)
                throw e
            }
        }
    }

    private fun getAllRegionListFlow(cb: PolarCallback): Flow<List<Region>> {
        val apiService = apiServicePriorityQueue.currentApiService

        // The request block captures the apiService chosen at call time, so every retry goes to
        // that same service.
        val unmappedRegions = flow { AllRegionListFlowBlock(apiService)(this) }
            .retry(numRetries.toLong()) { throwable: Throwable ->
                shouldRetryRequest(throwable)
            }
            .catch { throwable: Throwable ->
                apiServicePriorityQueue.requestFailed(apiService.name)
                (throwable as? ApiError)?.duringClientCall = ClientCall.REGIONS
                // catch swallows the error, so the flow completes without emitting. A combine that
                // uses this flow then never emits either.
                dispatchError(throwable, cb)
            }

        // The catch above sits before RegionListMapFlow, so exceptions thrown while mapping are
        // not handled here.
        return RegionListMapFlow(unmappedRegions, this, apiService)
    }

    private fun getCountryListFlow(cb: PolarCallback): Flow<List<Country>> {
        val apiService = apiServicePriorityQueue.currentApiService

        val unmappedCountries = flow { CountryListFlowBlock(apiService)(this) }
            .retry(numRetries.toLong()) { throwable: Throwable ->
                shouldRetryRequest(throwable)
            }

        // Unlike the region flows, this catch comes after both mappers, so mapping and sorting
        // errors are also marked failed and dispatched.
        return CountrySortMapper(CountryListMapper(unmappedCountries, this, apiService)).catch { throwable: Throwable ->
            apiServicePriorityQueue.requestFailed(apiService.name)
            (throwable as? ApiError)?.duringClientCall = ClientCall.COUNTRY_LIST
            dispatchError(throwable, cb)
        }
    }

    private fun getFilteredServers(): List<VpnServerItem> {
        val filtered = mutableListOf<VpnServerItem>()

        if (this.currentServers.isEmpty()) {
            return filtered
        }

        for (server in currentServers) {
            val tryObfuscation = connectionSpec.enableObfuscation && server.isObfuscation
            val tryNonObfuscated = !connectionSpec.enableObfuscation && !server.isObfuscation

            if (tryObfuscation || tryNonObfuscated) {
                filtered.add(server)
            }
        }

        return filtered
    }

    /**
     * Derived from the queue size, with a minimum of one retry. For example, 3 services give 2
     * retries, while 1 service gives 0, which is raised to 1.
     */
    internal val numRetries: Int
        get() = (apiServicePriorityQueue.size - 1).coerceAtLeast(1)

    private fun getRegionListFlow(cb: PolarCallback): Flow<List<Region>> {
        val apiService = apiServicePriorityQueue.currentApiService

        // This fetches regions through emitRegions, while getAllRegionListFlow uses
        // AllRegionListFlowBlock. The two methods differ only in that source.
        val unmappedRegions = flow { emitRegions(apiService) }
            .retry(numRetries.toLong()) { throwable: Throwable ->
                shouldRetryRequest(throwable)
            }
            .catch { throwable: Throwable ->
                apiServicePriorityQueue.requestFailed(apiService.name)
                (throwable as? ApiError)?.duringClientCall = ClientCall.REGIONS
                dispatchError(throwable, cb)
            }

        return RegionListMapFlow(unmappedRegions, this, apiService)
    }

    private fun runPingTest() {
        // Errors are routed to RunPingTestExceptionHandler, so a failed ping test does not cancel
        // the shared scope.
        coroutineScope.launch(RunPingTestExceptionHandler(CoroutineExceptionHandler)) {
            pingAnalytics.runTest(isVpnDisconnected(), apiServicePriorityQueue)
        }
    }

    /**
     * Sends an explicit intent to the class named in connectionSpec.broadcastReceiver. If no class
     * is named, or the name cannot be loaded, nothing is sent. The extra key tells an
     * account-status broadcast apart from a VPN-status broadcast.
     */
    private fun sendBroadcast(extraKey: String, enumToBroadcast: String) {
        if (null == connectionSpec.broadcastReceiver) {
            return
        }

        val receiverClass: Class<*>?

        receiverClass = try {
            Class.forName(connectionSpec.broadcastReceiver!!)
        } catch (exception: ClassNotFoundException) {
            TBLog.d(TAG, "Broadcast Receiver class not found exception, will not send Broadcast.")
            return
        }

        val broadcast = Intent(context, receiverClass).apply {
            action = "com.lanrinor.sdk.client.action.BROADCAST_ACTION_WITH_ENUM_NAME"
            putExtra(extraKey, enumToBroadcast)
        }

        context.sendBroadcast(broadcast)
    }

    /**
     * Decides which errors trigger another attempt. An API error is retried only when its status
     * maps to UNEXPECTED, so 401 or 403 responses fail at once. Every IOException is retried.
     * Anything else ends retrying.
     */
    internal fun shouldRetryRequest(throwable: Throwable): Boolean {
        return if (throwable is PolarbearApiError) {
            ErrorStatus.from(throwable.status) == ErrorStatus.UNEXPECTED
        } else if (throwable is IOException) {
            true
        } else {
            false
        }
    }

    internal suspend fun statusUpdated(cb: PolarCallback, status: VpnConnectionStatus) {
        // Only connectClosest sets connectFastest, so this notification fires only after a
        // fastest-server connect.
        if (VpnConnectionStatus.CONNECTED == status && connectFastest) {
            withContext(Dispatchers.Main) {
                notifyConnectableSelected(cb, this@PolarbearVpnClient)
            }
        } else if (VpnConnectionStatus.AUTHENTICATION_FAILURE == status) {
            clearAuthentication()
            withContext(Dispatchers.Main) {
                notifyTokenExpired(cb)
            }
        } else if (VpnConnectionStatus.NEEDS_VPN_PERMISSION == status) {
            // The callback is stored before the activity starts, so the receiver can call
            // retryLastConnection with it once the user answers.
            permissionReceiver.callback = cb
            VpnPermissionActivity.startVpnPermissionActivity(context, permissionReceiver)

            withContext(Dispatchers.Main) {
                notifyVpnPermissionNeeded(cb)
            }
        } else if (VpnConnectionStatus.CONNECTING == status || VpnConnectionStatus.DISCONNECTED == status) {
            // OkHttp's evictAll closes the idle pooled connections, so the next API request opens
            // a new connection. The ERROR branch below does the same.
            connectionPool.evictAll()
        } else if (VpnConnectionStatus.ERROR == status) {
            connectionPool.evictAll()
        }

        // This runs for every status, including those handled above, with a fresh repository built
        // for each update.
        PolarAnalyticsController.processVpnStatusUpdate(
            PolarAnalyticsRepository(cb, persistenceUtility, apiServicePriorityQueue),
            status,
            connectionSpec.enableObfuscation
        )
    }

    /**
     * Only swaps the reference to the manager for the chosen protocol. Any disconnect of the old
     * manager has to be done by the caller, as updateVpnProtocol does.
     */
    private fun updateManager(vpnProtocol: VpnProtocol) {
        this.manager = when (vpnProtocol) {
            VpnProtocol.OPENVPN -> Provider.vpnConnection(context)
            VpnProtocol.WIREGUARD -> Provider.wgvpnConnection(context)
        }
    }

    private fun vpnPreconnectCheck() {
        if (isVpnConnecting()) {
            TBLog.w(
                TAG,
                "Received connecting command when VPN is already in " + getCurrentConnectionStatus() + " state. New connect command ignored."
            )
            return
        }

        PolarAnalyticsController.determineNetworkType(context)
        PolarAnalyticsController.endOfSdkStep()
    }

    override fun addIPForVPNBypass(ip: String, port: String, protocol: String) {
        // If any argument is blank, the bypass is cleared. Otherwise a single-server response is
        // built with id 0 and fixed placeholder country and region values, and the OpenVPN
        // connects use it as-is.
        byPassRegionResponse = if (ip.isNotBlank() && port.isNotBlank() && protocol.isNotBlank()) {
            val vpnServers = listOf(VpnServerItem(ip, port, protocol, null, 0))
            val countryIso = "customIso"
            val countryId = 0
            val region = "customRegion"
            val bearInTheAir = ""
            RegionResponse(countryIso, countryId, region, vpnServers, bearInTheAir)
        } else {
            null
        }
    }

    override fun addVpnStatusListener(l: VpnStatusListener) {
        listeners.add(l)
    }

    /**
     * A no-op when useClientAuthentication is set. Otherwise runAuthenticate runs in the
     * background, and its errors go to AuthenticateExceptionHandler with the callback.
     */
    override fun authenticate(token: String, cb: PolarCallback) {
        if (!useClientAuthentication) {
            coroutineScope.launch(AuthenticateExceptionHandler(CoroutineExceptionHandler, this@PolarbearVpnClient, cb)) {
                runAuthenticate(token, this@PolarbearVpnClient, cb)
            }
        }
    }

    /**
     * Fetches user info on the given service. Because retry re-collects everything upstream of it,
     * including onStart, notifyPreConnecting fires again on every attempt.
     */
    internal fun callUserAPI(apiService: ApiService, cb: PolarCallback): Flow<UserInfo> =
        flow { requestUserInfo(apiService) }
            .onStart {
                withContext(Dispatchers.Main) {
                    notifyPreConnecting(this@PolarbearVpnClient)
                }
            }
            .retry(numRetries.toLong()) { throwable: Throwable ->
                shouldRetryRequest(throwable)
            }
            .catch { throwable: Throwable ->
                apiServicePriorityQueue.requestFailed(apiService.name)
                PolarAnalyticsController.endOfAPIStep(false)
                (throwable as? ApiError)?.duringClientCall = ClientCall.CONNECT
                // After retries run out, the service is marked failed, the analytics API step is
                // closed as a failure, and a full connectionError runs. The flow then completes
                // empty, so no VPN start follows.
                connectionError(throwable, cb)
            }

    /**
     * Clears both the flag and the stored credential.
     */
    override fun clearAuthentication() {
        isAuthenticated = false
        credential.clear()
    }

    override fun connectClosest(cb: PolarCallback) {
        val apiService = apiServicePriorityQueue.currentApiService

        // Cancels any still-active connect job from any instance. A job cancelled this way ends
        // with a CancellationException, which startVpn does not report as an error.
        if (lastConnectionJob != null && lastConnectionJob!!.isActive) {
            lastConnectionJob?.cancel()
        }

        lastConnectionJob = coroutineScope.launch(ConnectClosestExceptionHandler(this, apiService, cb)) {
            PolarAnalyticsController.startConnection(false, true)
            connectFastest = true
            val protocol = manager.vpnProtocol

            when (protocol) {
                OPENVPN -> {
                    if (byPassRegionResponse != null) {
                        connect(cb, byPassRegionResponse!!)
                    } else {
                        // The endpoint is built by appending a path to apiService.url, so that URL
                        // is expected to end with a separator.
                        val response = apiService.polarbearApi.getClosestServers(apiService.url + "vpns?obfuscation=true")
                        connect(cb, response)
                    }
                }
                WIREGUARD -> {
                    // WireGuard always asks the API, even when a bypass response is set.
                    val response = apiService.polarbearApi.getClosestServersWtObfs(apiService.url + "vpns")
                    connectWG(cb, response)
                }
            }
        }
    }

    override fun connectCountry(countryIso: String, cb: PolarCallback) {
        val apiService = apiServicePriorityQueue.currentApiService

        if (lastConnectionJob != null && lastConnectionJob!!.isActive) {
            lastConnectionJob?.cancel()
        }

        lastConnectionJob = coroutineScope.launch(ConnectCountryExceptionHandler(this, apiService, cb)) {
            PolarAnalyticsController.startConnection(false)
            connectFastest = false
            val protocol = manager.vpnProtocol

            when (protocol) {
                OPENVPN -> {
                    if (byPassRegionResponse != null) {
                        connect(cb, byPassRegionResponse!!)
                    } else {
                        val response = apiService.polarbearApi.getCountryServers(apiService.url + "vpns/countries?obfuscation=true", countryIso)
                        connect(cb, response)
                    }
                }
                WIREGUARD -> {
                    val response = apiService.polarbearApi.getCountryServersWtObfs(apiService.url + "vpns/countries", countryIso)
                    connectWG(cb, response)
                }
            }
        }
    }

    override fun connectRegion(regionId: Int, cb: PolarCallback) {
        val apiService = apiServicePriorityQueue.currentApiService

        if (lastConnectionJob != null && lastConnectionJob!!.isActive) {
            lastConnectionJob?.cancel()
        }

        lastConnectionJob = coroutineScope.launch(ConnectRegionExceptionHandler(this, apiService, cb)) {
            PolarAnalyticsController.startConnection(false)
            connectFastest = false
            val protocol = manager.vpnProtocol

            when (protocol) {
                OPENVPN -> {
                    if (byPassRegionResponse != null) {
                        connect(cb, byPassRegionResponse!!)
                    } else {
                        val response = apiService.polarbearApi.getRegionServers(apiService.url + "vpns/regions?obfuscation=true", regionId.toString())
                        connect(cb, response)
                    }
                }
                WIREGUARD -> {
                    val response = apiService.polarbearApi.getRegionServersWtObfs(apiService.url + "vpns/regions", regionId.toString())
                    connectWG(cb, response)
                }
            }
        }
    }

    /**
     * The target is stored even when it is neither a Country nor a Region, in which case no
     * connect starts. updateVpnProtocol still reuses the stored value later.
     */
    override fun connectToConnectable(targetConnectable: Connectable, cb: PolarCallback) {
        this.targetConnectable = targetConnectable
        if (targetConnectable is Country) {
            connectCountry(targetConnectable.connectableIso, cb)
        } else if (targetConnectable is Region) {
            connectRegion(targetConnectable.connectableId, cb)
        }
    }

    override fun enableAnalytics(enableAnalytics: Boolean, clientValues: Map<String, Any>) {
        // The client values are set before the enabled flag changes.
        PolarAnalyticsController.setClientValues(clientValues)
        PolarAnalyticsController.analyticsEnabled = enableAnalytics
    }

    override fun getCountryList(cb: PolarCallback) {
        val apiService = apiServicePriorityQueue.currentApiService

        coroutineScope.launch(CountryListExceptionHandler(CoroutineExceptionHandler, this, apiService, cb)) {
            // combine emits only after both flows have each produced a value. If either flow's
            // catch swallows an error, the collector receives nothing.
            getCountryListFlow(cb).combine(
                getRegionListFlow(cb)
            ) { countries: List<Country>, regions: List<Region> ->
                CountryListRegionAssigner()(countries, regions)
            }.collect(CountryListCollector(this@PolarbearVpnClient, apiService, cb))
        }
    }

    override fun getCountryRegionsList(cb: PolarCallback) {
        val apiService = apiServicePriorityQueue.currentApiService

        coroutineScope.launch(CountryRegionsExceptionHandler(this, apiService, cb)) {
            // Differs from getCountryList in using the full region list and assignRegions to
            // attach regions to countries.
            getCountryListFlow(cb).combine(
                getAllRegionListFlow(cb)
            ) { countries: List<Country>, regions: List<Region> ->
                assignRegions(countries, regions)
            }.collect(CountryListCollector(this@PolarbearVpnClient, apiService, cb))
        }
    }

    override fun getCurrentConnectionStatus(): VpnConnectionStatus {
        // A manager that reports no status counts as DISCONNECTED.
        return manager.currentConnectionStatus ?: VpnConnectionStatus.DISCONNECTED
    }

    override fun getDataUsage(cb: PolarCallback) {
        val apiService = apiServicePriorityQueue.currentApiService

        // The service is chosen before the launch. Failures after retries go to
        // handleDataUsageError, and results go to DataUsageCollector.
        coroutineScope.launch(DataUsageExceptionHandler(this, apiService, cb)) {
            flow { emitDataUsage(apiService) }
                .retry(numRetries.toLong())
                { throwable: Throwable ->
                    shouldRetryRequest(throwable)
                }
                .catch { throwable: Throwable ->
                    handleDataUsageError(apiService, cb, throwable)
                }
                .collect(DataUsageCollector(this@PolarbearVpnClient, apiService, cb))
        }
    }

    override val getCurrentVpnProtocol: VpnProtocol
        get() = manager.vpnProtocol

    /**
     * A negative configured id becomes 1; otherwise the id is used as-is. For example, -1 becomes
     * 1 and 7 stays 7.
     */
    override val notificationId: Int
        get() {
            val id = connectionSpec.notificationId

            return if (id < 0) {
                1
            } else {
                id
            }
        }

    override val statusListeners: List<VpnStatusListener>
        get() = listeners.getAll()

    override fun getUser(cb: PolarCallback) {
        coroutineScope.launch(UserInfoExceptionHandler(this, cb)) {
            // Unlike getDataUsage, the service is picked inside the coroutine, when the coroutine
            // runs.
            val apiService = apiServicePriorityQueue.currentApiService
            flow { emitUserInfo(apiService) }
                .retry(numRetries.toLong()) { throwable: Throwable ->
                    shouldRetryRequest(throwable)
                }
                .catch { throwable: Throwable ->
                    handleUserError(throwable, cb)
                }
                .collect(UserInfoCollector(this@PolarbearVpnClient, apiService, cb))
        }
    }

    override fun isAuthenticated(): Boolean = isAuthenticated

    override val isDataUnlimited: Boolean
        /**
         * runBlocking blocks the calling thread until the request and its retries finish. If the
         * flow completes without a value, first() throws NoSuchElementException.
         */
        @Throws(InterruptedException::class)
        get() = runBlocking(SpecialExceptionHandler(CoroutineExceptionHandler)) {
            val apiService = apiServicePriorityQueue.currentApiService

            flow { emitQuotaUserInfo(apiService) }
                .retry(numRetries.toLong()) { throwable: Throwable ->
                    shouldRetryRequest(throwable)
                }
                .catch { throwable: Throwable ->
                    handleIsDataUnlimitedFailure(this, apiService, throwable)
                }
                .first().let {
                    // The service is reported as succeeded only when a value arrives.
                    apiServicePriorityQueue.requestSucceeded(apiService.name)
                    it.isDataUnlimited
                }
        }

    override fun isSDKNotificationVisible(context: Context): Boolean {
        val currentStatus = getCurrentConnectionStatus()
        val notificationId = connectionSpec.notificationId

        // Only -1 selects the SDK default notification. That notification counts as visible in
        // PRE_CONNECTING, NEEDS_VPN_PERMISSION, DISCONNECTED and ERROR. Any other value, including
        // other negative numbers, is searched among active notifications.
        return if (notificationId == -1) {
            // SDK default notification
            (currentStatus == VpnConnectionStatus.PRE_CONNECTING
                    || (currentStatus == VpnConnectionStatus.NEEDS_VPN_PERMISSION
                    || (currentStatus == VpnConnectionStatus.DISCONNECTED
                    || currentStatus == VpnConnectionStatus.ERROR)))
        } else {
            // Custom notification
            try {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // activeNotifications lists only this app's posted notifications and needs API 23
                // or later. Any failure is logged, and the method returns false.
                val notifications = notificationManager.activeNotifications

                notifications.any { notification ->
                    notification.id == notificationId
                }
            } catch (e: Exception) {
                TBLog.e(TAG, "Caught exception finding custom notification: ${e::class.java} : ${e.message}")
                false
            }
        }
    }

    /**
     * Compares by name, so any service whose name is not "BASE_API" counts as a backup.
     */
    override fun isUsingBackupApi(): Boolean = (apiServicePriorityQueue.currentApiService.name != "BASE_API")

    /**
     * CONNECTED is not "connecting", while both methods below treat CONNECTED as not disconnected.
     * Every status outside the listed ones, such as ERROR, counts as disconnected.
     */
    override fun isVpnConnecting(): Boolean = when (getCurrentConnectionStatus()) {
        CONNECTING,
        RECONNECTING,
        PRE_CONNECTING,
        INITIALIZING -> true
        else -> false
    }

    override fun isVpnDisconnected(): Boolean = when (getCurrentConnectionStatus()) {
        CONNECTED,
        CONNECTING,
        RECONNECTING,
        PRE_CONNECTING,
        INITIALIZING -> false
        else -> true
    }

    /**
     * A null result from prepareVpnService is taken to mean permission is already granted.
     */
    override fun isVpnPermissionGranted(): Boolean =
        VpnPermissionActivity.prepareVpnService(context) == null

    /**
     * Persists the status through the manager when asked. Only DISCONNECTED and CONNECTED are
     * broadcast; intermediate states are not.
     */
    override fun onStatusChanged(status: VpnConnectionStatus, needToStoreVpnState: Boolean) {
        if (needToStoreVpnState) {
            manager.persistConnectionStatus(status.toString())
        }

        if (VpnConnectionStatus.DISCONNECTED == status ||
                VpnConnectionStatus.CONNECTED == status) {
            sendBroadcast("com.lanrinor.sdk.client.extra.BROADCAST_VPN_STATUS", status.name)
        }
    }

    override fun removeVpnStatusListener(l: VpnStatusListener) {
        listeners.remove(l)
    }

    override fun requestPlanChange(cb: PolarCallback) {
        // Same request pattern as getUser. Errors go to handlePlanChangeError, and results go to
        // PolarbearVpnClientPlanChangeCollector.
        coroutineScope.launch(PolarbearVpnClientRequestPlanChangeExceptionHandler(CoroutineExceptionHandler, this, cb)) {
            val apiService = apiServicePriorityQueue.currentApiService
            flow { emitPlanChange(apiService) }
                .retry(numRetries.toLong()) { throwable: Throwable ->
                    shouldRetryRequest(throwable)
                }
                .catch { throwable: Throwable ->
                    handlePlanChangeError(this, throwable, cb)
                }
                .collect(PolarbearVpnClientPlanChangeCollector(cb))
        }
    }

    /**
     * Restarts from the cached server list of the manager's current protocol, without any API
     * call. If that list is empty, nothing starts and the callback is never called.
     */
    override fun retryLastConnection(cb: PolarCallback) {
        if (lastConnectionJob != null && lastConnectionJob!!.isActive) {
            lastConnectionJob?.cancel()
        }

        lastConnectionJob = coroutineScope.launch(PolarbearVpnClientRetryLastConnectionExceptionHandler(CoroutineExceptionHandler, this, cb)) {
            when (manager.vpnProtocol) {
                OPENVPN -> {
                    if (currentServers.isNotEmpty()) {
                        PolarAnalyticsController.startConnection(true)
                        connectFastest = false
                        val apiService = apiServicePriorityQueue.currentApiService
                        startVpn(apiService, cb)
                    }
                }
                WIREGUARD -> {
                    if (currentServersWG.isNotEmpty()) {
                        PolarAnalyticsController.startConnection(true)
                        try {
                            // The OpenVPN list is empty because WireGuard servers are passed
                            // separately. vpnToken is non-null whenever connectWG has filled
                            // currentServersWG, since it writes the token first.
                            manager.startVpn(emptyList(), vpnToken!!, connectionSpec, currentServersWG)
                                .collect(RetryLastConnectionCollector(this@PolarbearVpnClient, cb))
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown so that a newer connect cancelling this job
                            // is not reported as a connection error.
                            throw e
                        } catch (t: Throwable) {
                            connectionError(t, cb)
                        }
                    }
                }
            }
        }
    }

    override fun sendRatingAnalyticEvent(cb: PolarCallback?, ratingAnalyticEvent: RatingAnalyticEvent) {
        coroutineScope.launch(SendRatingAnalyticEventExceptionHandler(CoroutineExceptionHandler)) {
            SendRatingAnalyticEventAction(cb, this@PolarbearVpnClient, ratingAnalyticEvent)(this)
        }
    }

    override fun setConnectionAnalyticsClientStepTime(elapsedTimeInMillis: Long): PolarAnalyticsStatus {
        // softStartConnection runs before the client step is added, and the status from
        // addClientStep is returned to the caller.
        PolarAnalyticsController.softStartConnection()
        return PolarAnalyticsController.addClientStep(elapsedTimeInMillis)
    }

    override fun setConnectionAnalyticsCountryConnectingFrom(countryIso: String) {
        PolarAnalyticsController.setConnectingFrom(countryIso)
    }

    override fun setConnectionPeriod(period: Int) {
        // The setters below write into the shared connectionSpec, which later startVpn and manager
        // calls read.
        connectionSpec.connectionPeriod = period
    }

    override fun setHold(holdOn: Boolean) {
        coroutineScope.launch(SetHoldExceptionHandler(CoroutineExceptionHandler)) {
            // Errors from the hold request go to SetHoldErrorAction, and emitted values go to
            // SetHoldCollector.
            manager.setHold(holdOn)
                .catch {
                    SetHoldErrorAction()(this, it)
                }
                .collect(SetHoldCollector(this@PolarbearVpnClient))
        }
    }

    /**
     * Starts the tunnel with the filtered servers and the stored credential. distinctUntilChanged
     * drops consecutive equal values before the collector sees them.
     */
    @VisibleForTesting
    internal suspend fun startVpn(apiService: ApiService, cb: PolarCallback) {
        try {
            manager.startVpn(getFilteredServers(), credential.get(), connectionSpec)
                .distinctUntilChanged()
                .collect(StartVpnCollector(this@PolarbearVpnClient, apiService, cb))
        } catch (throwable: Throwable) {
            TBLog.e(TAG, "startVpn: " + throwable.message)
            when (throwable) {
                is AndroidException,
                is IOException -> {
                    val tryObfs = !connectionSpec.enableObfuscation && connectionSpec.autoObfuscation
                    if (tryObfs) {
                        connectionSpec.enableObfuscation = true

                        withContext(Dispatchers.Main) {
                            notifyObfuscationEnabled(cb)
                        }

                        startVpn(apiService, cb)
                    } else {
                        connectionError(throwable, cb)
                    }
                }
                is CancellationException -> {}
                else -> throw throwable
            }
        }
    }

    override fun toggleAutoObfuscation(enable: Boolean) {
        connectionSpec.autoObfuscation = enable
    }

    override fun toggleKillSwitch(enableKillSwitch: Boolean) {
        connectionSpec.enableKillSwitch = enableKillSwitch
    }

    override fun toggleObfuscation(enableObfuscation: Boolean) {
        connectionSpec.enableObfuscation = enableObfuscation
    }

    override fun updateAnalyticsClientValues(clientValues: Map<String, Any>) {
        PolarAnalyticsController.setClientValues(clientValues)
    }

    @Throws(RemoteException::class, NullServiceConnectionException::class)
    override fun updateLoggingEnabled(loggingEnabled: Boolean) {
        // The spec is updated before the manager call, so it keeps the new value even if the
        // manager throws one of the declared exceptions.
        connectionSpec.loggingEnabled = loggingEnabled
        manager.updateLoggingEnabled(loggingEnabled)
    }

    override fun updateVpnProtocol(vpnProtocol: VpnProtocol, cb: PolarCallback) {
        // A reconnect happens only when the protocol actually changes while CONNECTED. For
        // example, switching from OpenVPN to WireGuard while connected launches a disconnect,
        // swaps the manager and reconnects to the stored target or the closest server. In any
        // other state only the manager is swapped.
        if (manager.vpnProtocol != vpnProtocol && manager.currentConnectionStatus == VpnConnectionStatus.CONNECTED) {
            disconnect()
            updateManager(vpnProtocol)

            if (targetConnectable != null) {
                connectToConnectable(targetConnectable!!, cb)
            } else {
                connectClosest(cb)
            }
        } else {
            updateManager(vpnProtocol)
        }
    }

    override fun updateWhiteListPackages(whiteListPackages: Set<String>) {
        connectionSpec.whiteListPackages = whiteListPackages
    }
}
