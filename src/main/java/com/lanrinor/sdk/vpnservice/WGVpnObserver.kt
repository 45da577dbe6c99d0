/*
 * Drives a WireguardService through intents and a local binding, and passes its status updates
 * into one shared flow. startVpn stores the token, server items and allowed packages. It then
 * either calls the bound service directly, or starts and binds the service, in which case
 * onServiceConnected starts the VPN with the stored values. Statuses that the service pushes
 * through sendStatus are emitted on an IO scope. The start, stop and hold calls all return that
 * same flow.
 */
package com.lanrinor.sdk.vpnservice

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.lanrinor.pub.aidl.VpnConnectionStatus
import com.lanrinor.pub.aidl.VpnServerItem
import com.lanrinor.sdk.client.TBLog
import com.lanrinor.sdk.model.ServerItem
import com.lanrinor.sdk.model.VpnConnectionSpec
import com.lanrinor.sdk.model.VpnProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class WGVpnObserver (context: Context) : VpnConnection {
    private var wireguardService: WireguardService? = null
    /**
     * SupervisorJob keeps one failed emit from cancelling the other coroutines in the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val appContext: Context = context.applicationContext
    /**
     * With no replay buffer, a collector sees only statuses emitted after it subscribes, and
     * statuses emitted with no collector are dropped.
     */
    private val statusFlow = MutableSharedFlow<VpnConnectionStatus>()
    private var vpnToken: String = ""
    private var wgServerItems: List<ServerItem> = arrayListOf()
    private var whiteListPackages: List<String> = emptyList()
    private val prefs = appContext.getSharedPreferences("VpnCheck", Context.MODE_PRIVATE)

    private val serviceConnection =
        object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                // The cast holds only for an in-process LocalBinder of WireguardService.
                wireguardService = (service as WireguardService.LocalBinder).getService()
                // The binding arrives asynchronously, so this start uses the values that startVpn
                // stored before it bound the service.
                wireguardService?.startVpn(vpnToken, wgServerItems, whiteListPackages)
                wireguardService?.sendStatus = handleStatus
            }

            override fun onServiceDisconnected(className: ComponentName?) {
                // Detaches the callback, so a disconnected service stops feeding statusFlow.
                wireguardService?.sendStatus = null
            }
        }

    /**
     * Emitting inside a new coroutine lets the service invoke this plain function from any thread
     * without suspending.
     */
    private val handleStatus: (VpnConnectionStatus) -> Unit = { status ->
        scope.launch {
            statusFlow.emit(status)
        }
    }

    override fun updateLoggingEnabled(loggingEnabled: Boolean) {
        // Not implemented currently.
    }

    override fun persistConnectionStatus(status: String) {
    }

    override val currentConnectionStatus: VpnConnectionStatus
        /**
         * The saved string must equal a VpnConnectionStatus name. An unknown value makes valueOf
         * throw, and the catch then returns DISCONNECTED.
         */
        @Synchronized get() {
            try {
                var status =
                    VpnConnectionStatus.valueOf(
                        prefs.getString(
                            CURRENT_VPN_CONNECTION_STATUS,
                            VpnConnectionStatus.DISCONNECTED.toString(),
                        )
                            ?: VpnConnectionStatus.DISCONNECTED.toString(),
                    )
                // When a service is bound, its live state overrides the saved value.
                wireguardService?.let { status = it.state }

                return status
            } catch (e: Exception) {
                TBLog.e(
                    "WGVpnObserver",
                    "Exception encountered during getCurrentConnectionStatus: " +
                        "${e.javaClass} : ${e.message}",
                )
            }
            return VpnConnectionStatus.DISCONNECTED
        }

    override val vpnProtocol: VpnProtocol
        get() {
            return VpnProtocol.WIREGUARD
        }

    override fun setHold(holdOn: Boolean): Flow<VpnConnectionStatus> {
        return statusFlow.asSharedFlow()
    }

    override suspend fun startVpn(
        vpnServerItem: List<VpnServerItem>,
        vpnToken: String,
        connectionSpec: VpnConnectionSpec,
        wgServerItem: List<ServerItem>
    ): SharedFlow<VpnConnectionStatus> {
        val intent =
            Intent(appContext, WireguardService::class.java)
                .setAction(WG_ACTION_CONNECT)
        // A null allow-list becomes an empty list.
        whiteListPackages = connectionSpec.whiteListPackages?.toList() ?: emptyList()
        this.vpnToken = vpnToken
        this.wgServerItems = wgServerItem
        // When the service is already bound, the VPN starts at once. Otherwise startService keeps
        // the service running independently of the binding, BIND_AUTO_CREATE creates it if needed,
        // and the start happens in onServiceConnected.
        if (wireguardService != null) {
            wireguardService!!.startVpn(vpnToken, wgServerItem, whiteListPackages)
        } else {
            appContext.startService(intent)
            appContext.bindService(
                intent,
                serviceConnection,
                Context.BIND_AUTO_CREATE,
            )
        }

        // Returns immediately; the caller collects statuses as the service reports them.
        return statusFlow.asSharedFlow()
    }

    override fun stopVpn(): Flow<VpnConnectionStatus> {
        val intent =
            Intent(appContext, WireguardService::class.java)
                .setAction(WG_ACTION_DISCONNECT)
        // Stopping goes through an intent rather than the binding, so it does not depend on
        // whether onServiceConnected has run.
        appContext.startService(intent)
        return statusFlow.asSharedFlow()
    }

    companion object {
        private const val CURRENT_VPN_CONNECTION_STATUS = "CURRENT_VPN_CONNECTION_STATUS"
        private const val WG_ACTION_CONNECT = "wireguard_action_connect"
        private const val WG_ACTION_DISCONNECT = "wireguard_action_disconnect"
    }
}
