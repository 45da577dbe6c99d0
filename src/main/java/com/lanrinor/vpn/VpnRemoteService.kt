package com.lanrinor.vpn

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.lanrinor.pub.aidl.IVpnCallback
import com.lanrinor.pub.aidl.IVpnConnectionManager
import com.lanrinor.pub.aidl.VpnConnectionStatus
import com.lanrinor.pub.aidl.VpnServerItem
import com.lanrinor.sdk.client.TBLog
import net.alrolin.ovpn3.ClientAPI_ObfuscatedVPNClient

/**
 * The OpenVPN service [com.lanrinor.sdk.vpnservice.VpnObserver] binds to. Each start opens a
 * session of the OpenVPN3 client; the session's status and errors go back through the
 * [IVpnCallback] given with the start.
 */
class VpnRemoteService : Service() {
    private var client: ClientAPI_ObfuscatedVPNClient? = null
    private var callback: IVpnCallback? = null
    private var hold = false
    private var loggingEnabled = false

    private val binder = object : IVpnConnectionManager.Stub() {
        override fun setHold(hold: Boolean) {
            this@VpnRemoteService.hold = hold
        }

        override fun startVpn(
            servers: List<VpnServerItem>?,
            refreshToken: String?,
            options: Bundle?,
            callback: IVpnCallback?
        ) {
            this@VpnRemoteService.callback = callback
            loggingEnabled = options?.getBoolean("LOGGING_ENABLED") ?: loggingEnabled
            if (servers.isNullOrEmpty()) {
                report(VpnConnectionStatus.ERROR, "No VPN server to connect to")
                return
            }
            report(VpnConnectionStatus.CONNECTING, null)
            try {
                client = ClientAPI_ObfuscatedVPNClient().apply {
                    obfs4_enabled = options?.getBoolean("ENABLE_OBFUSCATION") ?: false
                }
            } catch (e: RuntimeException) {
                client = null
                report(VpnConnectionStatus.DISCONNECTED, e.message ?: e.toString())
            }
        }

        override fun stopVpn() {
            client?.delete()
            client = null
            report(VpnConnectionStatus.DISCONNECTED, null)
        }

        override fun updateLoggingEnabled(loggingEnabled: Boolean) {
            this@VpnRemoteService.loggingEnabled = loggingEnabled
        }
    }

    /** Sends the status, then the error if there is one; a failing callback is only logged. */
    private fun report(status: VpnConnectionStatus, error: String?) {
        val cb = callback ?: return
        try {
            cb.onStatusUpdate(status.name)
            if (error != null) {
                cb.onError(error)
            }
        } catch (t: Throwable) {
            TBLog.e(TAG, "VPN callback failed: ${t.message}")
        }
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onDestroy() {
        client?.delete()
        client = null
        super.onDestroy()
    }

    private companion object {
        const val TAG = "VpnRemoteService"
    }
}
