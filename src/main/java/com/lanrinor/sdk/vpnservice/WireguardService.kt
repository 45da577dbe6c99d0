/*
 * Runs a WireGuard tunnel as an Android service that in-process clients bind to and drive. A
 * client gets the instance through LocalBinder.getService, sets sendStatus and calls startVpn,
 * which builds the config and tunnel on the calling thread. Backend creation and the tunnel state
 * changes run on IO coroutines. backendDeferred joins them, so a coroutine that needs the backend
 * suspends until it exists. Every status change goes through sendStatusInternal, which saves it to
 * the "VpnCheck" preferences and then calls the client callback. An intent with the disconnect
 * action tears the tunnel down through stopVpn.
 */
package com.lanrinor.sdk.vpnservice

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.lanrinor.pub.aidl.VpnConnectionStatus
import com.lanrinor.sdk.R
import com.lanrinor.sdk.client.WGTunnel
import com.lanrinor.sdk.model.ConfigProxy
import com.lanrinor.sdk.model.PeerProxy
import com.lanrinor.sdk.model.ServerItem
import com.lanrinor.sdk.model.VpnProtocol
import com.wireguard.android.backend.Backend
import com.wireguard.android.backend.BackendException
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.android.backend.WgQuickBackend
import com.wireguard.android.util.RootShell
import com.wireguard.android.util.ToolsInstaller
import com.wireguard.config.Config
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * This is a WGTunnel connection service to run service in the android device.
 */
class WireguardService : Service() {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later start and stop
     * launches still run. The IO dispatcher is used because the root shell and backend state
     * changes can block.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * getWGBackend completes this at most once, and getBackend callers suspend until then, so
     * startVpn and stopVpn can launch their work before the backend exists.
     */
    private val backendDeferred = CompletableDeferred<Backend>()

    private val binder = LocalBinder()

    /**
     * Lazy because the service's Context is not ready during construction. The "WireguardService"
     * file keeps the client key pair between sessions.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        getSharedPreferences("WireguardService", Context.MODE_PRIVATE)
    }

    /**
     * Assigned in getWGBackend before its coroutine starts, because createBackend reads these two
     * fields inside that coroutine.
     */
    private lateinit var rootShell: RootShell

    private lateinit var toolsInstaller: ToolsInstaller

    /**
     * Assigned in startVpn, so stopVpn checks isInitialized to handle a stop that arrives before
     * any start.
     */
    private lateinit var tunnel: WGTunnel

    private lateinit var config: ConfigProxy

    private lateinit var peerProxy: PeerProxy

    /**
     * Holds the same backend as backendDeferred so the state getter can read it without
     * suspending. It is null until creation succeeds.
     */
    private var backend: Backend? = null

    /**
     * Runs on the thread that reported the status, which is often an IO coroutine and not the main
     * thread.
     */
    var sendStatus: ((status: VpnConnectionStatus) -> Unit)? = null

    companion object {
        /**
         * Both are keys in the "VpnCheck" preferences file.
         */
        const val CURRENT_VPN_CONNECTION_STATUS: String = "CURRENT_VPN_CONNECTION_STATUS"
        const val VPN_PROTOCOL: String = "VPN_PROTOCOL"
    }

    /**
     * Function to generate and display notification of VPN Status.
     */
    private fun showForegroundNotification(connectionStatus: VpnConnectionStatus) {
        // The channel is created before startForeground so the notification has a channel to post
        // to.
        createNotificationChannel(this)
        val contentText = getString(R.string.notification_text, "$connectionStatus")
        // A fixed notification id, so a later call replaces the same notification.
        startForeground(
            45678,
            createNotificationBuilder(this, contentText)
        )
    }

    /**
     * Function to build wireguard configuration.
     */
    private fun buildConfig(entryServer: ServerItem, excludedIds: List<String>) {
        config = ConfigProxy()
        // Reusing the stored pair keeps the same client public key across sessions.
        val clientPrivateKey = getVpnPreferences().getString("CLIENT_PRIVATE_KEY", "")
        val clientPublicKey = getVpnPreferences().getString("CLIENT_PUBLIC_KEY", "")
        // A key pair is generated only when both stored keys are empty. commit writes
        // synchronously, so the keys are saved before the config is used.
        if (clientPrivateKey.isNullOrEmpty() && clientPublicKey.isNullOrEmpty()) {
            config.`interface`.generateKeyPair()
            this.applicationContext
                .getSharedPreferences(
                    "WireguardService",
                    Context.MODE_PRIVATE
                )
                ?.edit()
                ?.putString(
                    "CLIENT_PRIVATE_KEY",
                    config.`interface`.getPrivateKey()
                )?.commit()

            this.applicationContext
                .getSharedPreferences(
                    "WireguardService",
                    Context.MODE_PRIVATE
                )
                ?.edit()
                ?.putString(
                    "CLIENT_PUBLIC_KEY",
                    config.`interface`.getPublicKey()
                )?.commit()
        } else {
            config.`interface`.setPrivateKey(clientPrivateKey!!)
            config.`interface`.setPublicKey(clientPublicKey!!)
        }
        // The excluded application ids, the fixed interface address and the peer below are the
        // same for every server. Only the server's host and key differ.
        config.`interface`.setExcludedApplications(excludedIds.toMutableList())
        config.`interface`.setAddresses("192.168.6.2/24")
        peerProxy = PeerProxy()
        peerProxy.setPersistentKeepalive("60")
        peerProxy.setAllowedIps("0.0.0.0/0")
        // A fixed port is appended to the host, so host h gives "h:51820".
        peerProxy.setEndpoint(entryServer.host + ":51820")
        peerProxy.setPublicKey(entryServer.wireguardPublicKey)
        config.peers.add(peerProxy)
    }

    /**
     * Function to pick the kernel backend when available, falling back to the userspace backend.
     */
    private fun createBackend(): Backend {
        var usedBackend: Backend? = null
        // The kernel path is used only when the module exists and the root shell starts. Any
        // exception from starting the shell or building the backend falls through to the userspace
        // GoBackend.
        if (WgQuickBackend.hasKernelSupport()) {
            try {
                rootShell.start()
                usedBackend = WgQuickBackend(applicationContext, rootShell, toolsInstaller)
            } catch (ignored: Exception) {
            }
        }
        return usedBackend ?: GoBackend(applicationContext)
    }

    /**
     * Function to get shared preferences
     *
     * Returns: Shared preferences.
     */
    private fun getVpnPreferences(): SharedPreferences {
        return sharedPreferences
    }

    /**
     * Function to finish VPN.
     */
    private fun stopVpnService() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /**
     * Function to send error from service
     */
    private fun reportError(e: Exception) {
        // VPN_NOT_AUTHORIZED maps to NEEDS_VPN_PERMISSION so the client can ask for consent. Every
        // other backend reason maps to ERROR, and any non-backend exception is reported as
        // DISCONNECTED.
        val status: VpnConnectionStatus = if (e is BackendException) {
            when (e.getReason()) {
                BackendException.Reason.VPN_NOT_AUTHORIZED -> VpnConnectionStatus.NEEDS_VPN_PERMISSION
                BackendException.Reason.GO_ACTIVATION_ERROR_CODE,
                BackendException.Reason.WG_QUICK_CONFIG_ERROR_CODE,
                BackendException.Reason.DNS_RESOLUTION_FAILURE,
                BackendException.Reason.TUN_CREATION_ERROR,
                BackendException.Reason.UNABLE_TO_START_VPN,
                BackendException.Reason.TUNNEL_MISSING_CONFIG,
                BackendException.Reason.UNKNOWN_KERNEL_MODULE_NAME -> VpnConnectionStatus.ERROR
            }
        } else {
            VpnConnectionStatus.DISCONNECTED
        }
        sendStatusInternal(status)
    }

    /**
     * Function to finish VPN, it also remove notification from the android notification panel
     */
    private fun stopVpn() {
        // With no tunnel there is nothing to bring down, so the service stops and reports
        // DISCONNECTED right away, without waiting for the backend.
        if (!::tunnel.isInitialized) {
            stopVpnService()
            sendStatusInternal(VpnConnectionStatus.DISCONNECTED)
            return
        }
        scope.launch {
            try {
                val backend = getBackend()
                // The service leaves the foreground and reports DISCONNECTED only after DOWN
                // succeeds. If setState throws, reportError runs and the service keeps running.
                backend.setState(tunnel, Tunnel.State.DOWN, null)
                stopVpnService()
                val status = VpnConnectionStatus.DISCONNECTED
                sendStatusInternal(status)
                val sharedPreferences = getSharedPreferences(
                    "VpnCheck",
                    Context.MODE_PRIVATE
                )

                // Removing the protocol marks that no tunnel is active, undoing the write in
                // startVpn.
                sharedPreferences?.edit()?.remove(VPN_PROTOCOL)?.commit()
            } catch (e: Exception) {
                reportError(e)
            }
        }
    }

    /**
     * Function to wait until the backend is ready.
     */
    suspend fun getBackend(): Backend {
        return backendDeferred.await()
    }

    /**
     * Function return current VPN Connection status.
     */
    val state: VpnConnectionStatus
        get() {
            // A null backend never equals UP, so this reads DISCONNECTED until a backend exists.
            return if (backend?.getState(tunnel) == Tunnel.State.UP) VpnConnectionStatus.CONNECTED else VpnConnectionStatus.DISCONNECTED
        }

    /**
     * Function to start install tunnel settings.
     */
    fun getWGBackend() {
        // Each call makes a new shell and installer, but only the first backend built wins the
        // deferred.
        rootShell = RootShell(applicationContext)
        toolsInstaller = ToolsInstaller(applicationContext, rootShell)
        scope.launch {
            try {
                val createdBackend = createBackend()
                // complete returns false once the deferred is already done, so a backend built by
                // a later call is discarded and backend keeps the first one.
                if (backendDeferred.complete(createdBackend)) {
                    backend = createdBackend
                }
            } catch (throwable: Throwable) {
                // Errors are only logged here, and the deferred stays incomplete.
                Log.e("WireguardService", Log.getStackTraceString(throwable))
            }
        }
    }

    /**
     * Function to bind Wireguard service.
     */
    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    /**
     * Function to connect with VPN Service.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            var startResult = START_STICKY
            // A disconnect returns START_NOT_STICKY so the system does not restart the service
            // afterwards. Any other non-null intent gets START_STICKY, and a null intent uses the
            // base class result.
            if ("wireguard_action_disconnect" == intent.action) {
                stopVpn()
                startResult = START_NOT_STICKY
            }
            return startResult
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Function to send current status of vpn service.
     */
    fun sendStatusInternal(vpnConnectionStatus: VpnConnectionStatus) {
        val sharedPreferences =
            getSharedPreferences("VpnCheck", Context.MODE_PRIVATE)

        // The status is saved as its enum name before the callback runs, so preference readers see
        // it even when no client has set sendStatus.
        sharedPreferences?.edit()?.putString(CURRENT_VPN_CONNECTION_STATUS, "$vpnConnectionStatus")?.commit()

        sendStatus?.invoke(vpnConnectionStatus)
    }

    /**
     * This is local binder class
     */
    inner class LocalBinder : Binder() {
        /**
         * Function to get service.
         */
        fun getService(): WireguardService {
            // Returns the outer instance, so a client in the same process calls the service's
            // methods directly.
            return this@WireguardService
        }
    }

    /**
     * Function to start a VPN tunnel.
     */
    fun startVpn(
        vpnToken: String,
        wgServerItem: List<ServerItem>,
        excludedApplications: List<String>
    ) {
        // Backend creation starts here and runs alongside the config building below. The coroutine
        // later awaits it.
        getWGBackend()
        buildConfig(
            entryServer = wgServerItem[0],
            excludedIds = excludedApplications
        )
        // The token is set after buildConfig because buildConfig replaces config with a new
        // object.
        config.`interface`.setVpnToken(vpnToken)
        // The resolved config is both stored in the tunnel and passed to setState.
        config.resolve().also {
            tunnel = WGTunnel(
                name = "lanrinorTunnel",
                config = it,
                state = Tunnel.State.DOWN,
            )
            scope.launch {
                try {
                    val backend: Backend = getBackend()
                    backend.setState(tunnel, Tunnel.State.UP, it)
                    val status = VpnConnectionStatus.CONNECTED
                    // The notification, the CONNECTED status and the saved protocol all come only
                    // after UP succeeds, in that order.
                    showForegroundNotification(status)
                    sendStatusInternal(status)
                    val sharedPreferences = getSharedPreferences(
                        "VpnCheck",
                        Context.MODE_PRIVATE
                    )
                    sharedPreferences
                        ?.edit()
                        ?.putString(VPN_PROTOCOL, VpnProtocol.WIREGUARD.toString())?.commit()
                } catch (e: Exception) {
                    reportError(e)
                }
            }
        }
    }
}
