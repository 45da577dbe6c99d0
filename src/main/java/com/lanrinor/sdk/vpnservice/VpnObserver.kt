/*
 * Binds to the VPN remote service over AIDL and mirrors the VPN connection status into private
 * shared preferences and a shared flow. Construction binds the service. The companion's single
 * ServiceConnection stores the resulting IVpnConnectionManager in a static field, or clears it on
 * disconnect, so every instance uses the same manager and preferences. startVpn packs the
 * connection spec into a Bundle and gives the service a callback whose status updates pass through
 * persistConnectionStatus, which both emits on statusFlow and commits to preferences.
 * currentConnectionStatus reads that stored value back, and setHold, stopVpn and
 * updateLoggingEnabled forward to the manager, throwing NullServiceConnectionException when none
 * is bound.
 */
package com.lanrinor.sdk.vpnservice

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import com.lanrinor.pub.aidl.IVpnCallback
import com.lanrinor.pub.aidl.IVpnConnectionManager
import com.lanrinor.pub.aidl.VpnConnectionStatus
import com.lanrinor.pub.aidl.VpnServerItem
import com.lanrinor.sdk.analytics.PolarAnalyticsController
import com.lanrinor.sdk.client.TBLog
import com.lanrinor.sdk.model.ServerItem
import com.lanrinor.sdk.model.VpnConnectionSpec
import com.lanrinor.sdk.model.VpnProtocol
import com.lanrinor.vpn.VpnRemoteService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class VpnObserver(context: Context) : VpnConnection {
    private val appContext: Context = context.applicationContext
    /**
     * Has no replay, so collectors only see statuses emitted after they begin collecting.
     */
    private val statusFlow = MutableSharedFlow<VpnConnectionStatus>()

    init {
        // Assigns the companion-wide preferences, so the most recently constructed instance sets
        // the handle that currentConnectionStatus reads; persistConnectionStatus opens the same
        // file by TAG on its own.
        sharedPreferences = appContext.getSharedPreferences(TAG, Context.MODE_PRIVATE)

        // If the first bind returns false and unbinding succeeds, one more bind is tried; a failed
        // unbind or a failed second bind ends in reportBindFailure, and construction still
        // completes.
        if (!bindRemoteService()) {
            if (unbindRemoteService()) {
                if (!bindRemoteService()) {
                    reportBindFailure()
                }
            } else {
                reportBindFailure()
            }
        }
    }

    private fun bindRemoteService(): Boolean {
        val bindIntent = Intent(appContext, VpnRemoteService::class.java)
        // A true result only means the request was accepted; connectionManager stays null until
        // onServiceConnected runs later.
        return appContext.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private fun unbindRemoteService(): Boolean {
        var unbindSuccessful: Boolean
        try {
            // unbindService throws IllegalArgumentException when this connection is not
            // registered, which is turned into a false result here instead of propagating.
            appContext.unbindService(serviceConnection)
            unbindSuccessful = true
        } catch (e: IllegalArgumentException) {
            TBLog.e(TAG, "Unbind caught IllegalArgumentException: " + e.message)
            unbindSuccessful = false
        }
        return unbindSuccessful
    }

    /**
     * The exception is created and caught within this method, so only a debug log results and
     * nothing reaches the caller.
     */
    private fun reportBindFailure() {
        try {
            throw RuntimeException("Could not bind to " + VpnRemoteService::class.java.simpleName)
        } catch (ex: RuntimeException) {
            TBLog.d(TAG, "Could not bind to VPN Remote Service, Exception: $ex")
        }
    }

    /**
     * Returns the persisted connection status. When no remote service is bound, a status other
     * than `DISCONNECTED` is reset and persisted as `DISCONNECTED`.
     *
     * @return the persisted [VpnConnectionStatus], or `VpnConnectionStatus.DISCONNECTED`
     * if it cannot be read.
     */
    @get:Synchronized
    override val currentConnectionStatus: VpnConnectionStatus get() {
        // Any failure, such as a stored string that is not an enum name, lands in the catch and
        // yields DISCONNECTED without rewriting preferences.
        return try {
            val currentState =
                VpnConnectionStatus.valueOf(
                    sharedPreferences.getString(
                        "CURRENT_CONNECTION_STATUS",
                        VpnConnectionStatus.DISCONNECTED.toString()
                    )
                        ?: VpnConnectionStatus.DISCONNECTED.toString()
                )
            // With no bound manager the stored value is treated as stale: a stored HOLD reads back
            // as DISCONNECTED, and persisting it also emits DISCONNECTED on statusFlow.
            if (connectionManager == null) {
                if (currentState != VpnConnectionStatus.DISCONNECTED) {
                    persistConnectionStatus(VpnConnectionStatus.DISCONNECTED.toString())
                    VpnConnectionStatus.DISCONNECTED
                } else {
                    currentState
                }
            } else {
                currentState
            }
        } catch (e: Exception) {
            TBLog.e(
                TAG,
                "Exception encountered during getCurrentConnectionStatus: ${e.javaClass} : ${e.message}"
            )
            VpnConnectionStatus.DISCONNECTED
        }
    }

    /**
     * Fixed value, independent of the connection spec or server list.
     */
    override val vpnProtocol: VpnProtocol get() {
        return VpnProtocol.OPENVPN
    }

    /**
     * Persist [VpnConnectionStatus] to prefs and emit it on the status flow.
     *
     * @param status new [VpnConnectionStatus] in String form to persist and send
     */
    @SuppressLint("ApplySharedPref")
    @Synchronized
    override fun persistConnectionStatus(status: String) {
        // Emission runs in its own coroutine, so this method returns without waiting for
        // collectors, and a status string that is not an enum name fails inside that coroutine
        // rather than here.
        GlobalScope.launch {
            statusFlow.emit(VpnConnectionStatus.valueOf(status))
        }

        // commit() makes the write blocking, so a read right after it sees the new value.
        appContext.getSharedPreferences(TAG, Context.MODE_PRIVATE)?.edit()
            ?.putString("CURRENT_CONNECTION_STATUS", status)?.commit()
    }

    /**
     * The flow is cold: the service call happens only when the flow is collected, and again on
     * each collection; HOLD is emitted after the call whether holdOn is true or false.
     */
    override fun setHold(holdOn: Boolean): Flow<VpnConnectionStatus> {
        return flow {
            try {
                TBLog.d(TAG, "Setting VPN hold to $holdOn")
                connectionManager?.setHold(holdOn)
                    ?: throw NullServiceConnectionException()
                emit(VpnConnectionStatus.HOLD)
            } catch (re: RemoteException) {
                TBLog.e(TAG, "Remote Service exception during setHold")
                throw re
            }
        }
    }

    /**
     * Start a new LanriNor VPN session using the servers specified in `vpnServerItem`
     *
     * @param vpnServerItem list of servers to use for the VPN session
     * @param vpnToken token passed to the remote service for the VPN session
     * @param connectionSpec VPN connection details
     */
    override suspend fun startVpn(
        vpnServerItem: List<VpnServerItem>,
        vpnToken: String,
        connectionSpec: VpnConnectionSpec,
        wgServerItem: List<ServerItem>
    ): SharedFlow<VpnConnectionStatus> {
        // These keys are what the remote service receives; the WHITELIST cast accepts null, which
        // stores a null list under that key.
        val connectionParams = Bundle().apply {
            putStringArrayList(
                "WHITELIST",
                connectionSpec.whiteListPackages?.toMutableList() as ArrayList<String>?
            )
            putString("CHANNEL_NAME", connectionSpec.channelName)
            putString("CONFIG_ACTIVITY", connectionSpec.configActivity)

            putStringArrayList(
                "NOTIF_ACTION_LIST",
                ArrayList(connectionSpec.notificationActions)
            )
            putStringArrayList(
                "NOTIF_STATUS_LIST",
                ArrayList(connectionSpec.notificationStatuses)
            )
            putInt("NOTIF_ICON", connectionSpec.notificationBarIcon)
            putInt("CUSTOM_NOTIFICATION_ID", connectionSpec.notificationId)
            putBoolean("LOGGING_ENABLED", connectionSpec.loggingEnabled)
            putBoolean(
                "ALWAYS_SHOW_DEFAULT_NOTIFICATION",
                connectionSpec.alwaysShowDefaultNotification()
            )
            putInt("MAX_CONNECTION_ATTEMPTS", connectionSpec.maxConnectionAttempts)
            putLong(
                "NETWORK_INACTIVITY_TIMEOUT",
                connectionSpec.networkInactivityTimeout
            )
            putBoolean("ENABLE_KILL_SWITCH", connectionSpec.enableKillSwitch)
            putBoolean(
                "ENABLE_OBFUSCATION",
                connectionSpec.enableObfuscation
            )
            // Converts minutes to milliseconds, e.g. 60 gives 3,600,000; toInt wraps for periods
            // above about 35,791 minutes.
            putInt(
                "CONNECTION_PERIOD_MS",
                TimeUnit.MINUTES.toMillis(connectionSpec.connectionPeriod.toLong()).toInt()
            )
        }
        // End timer for sdk setup step as process is finished
        PolarAnalyticsController.endOfSdkStep()

        // Give the remote service a chance to connect before using it
        if (connectionManager == null) {
            // A single fixed wait, not a poll: if the service is still unbound after 5 seconds,
            // startVpn below is skipped and NullServiceConnectionException is thrown.
            delay(5000L)
        }

        connectionManager?.startVpn(vpnServerItem,
            vpnToken,
            connectionParams,
            object : IVpnCallback.Stub() {
                override fun onStatusUpdate(status: String) {
                    // Shares the monitor with the synchronized getter and persistConnectionStatus,
                    // so the compare and the write happen together; a status equal to the stored
                    // one is dropped.
                    synchronized(this@VpnObserver) {
                        if (currentConnectionStatus.toString() != status) {
                            persistConnectionStatus(status)
                        }
                    }
                }

                override fun onError(cause: String) {
                    TBLog.i(TAG, "~~! OpenVPN status error: $cause")
                    // DISCONNECTED is stored and emitted before the cause is thrown, so
                    // preferences and statusFlow record the error.
                    persistConnectionStatus(VpnConnectionStatus.DISCONNECTED.toString())
                    throw Throwable(cause)
                }
            }) ?: throw NullServiceConnectionException()

        // Statuses emitted before a caller starts collecting are missed; currentConnectionStatus
        // gives the stored value instead.
        return statusFlow.asSharedFlow()
    }

    /**
     * Stop the active VPN session, if there is one.
     */
    override fun stopVpn(): Flow<VpnConnectionStatus> {
        return flow {
            try {
                // Runs before the service call, so DISCONNECTED is recorded even when the manager
                // is null and the flow then fails.
                persistConnectionStatus(VpnConnectionStatus.DISCONNECTED.toString())
                connectionManager?.stopVpn()
                    ?: throw NullServiceConnectionException()
                emit(VpnConnectionStatus.DISCONNECTED)
            } catch (re: RemoteException) {
                TBLog.e(TAG, "Remote Service exception during stopVpn")
                throw re
            }
        }
    }

    @Throws(RemoteException::class, NullServiceConnectionException::class)
    override fun updateLoggingEnabled(loggingEnabled: Boolean) {
        try {
            // Unlike setHold and stopVpn, this call runs immediately rather than when a flow is
            // collected.
            connectionManager?.updateLoggingEnabled(loggingEnabled)
                ?: throw NullServiceConnectionException()
        } catch (re: RemoteException) {
            TBLog.e(TAG, "Remote Service exception during updateLoggingEnabled")
            throw re
        }
    }

    companion object {
        /**
         * Static, so all instances share one bound manager, set and cleared only by the
         * serviceConnection callbacks.
         */
        private var connectionManager: IVpnConnectionManager? = null
        private const val TAG = "VpnObserver"
        private lateinit var sharedPreferences: SharedPreferences
        /**
         * One ServiceConnection for every instance lets unbindRemoteService unregister a binding
         * made by any earlier instance.
         */
        private val serviceConnection: ServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                connectionManager = IVpnConnectionManager.Stub.asInterface(service)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                connectionManager = null
            }
        }
    }
}
