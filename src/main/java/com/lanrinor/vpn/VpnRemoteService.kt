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
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import net.alrolin.ovpn3.ClientAPI_Config
import net.alrolin.ovpn3.ClientAPI_ObfuscatedVPNClient
import net.alrolin.ovpn3.ClientAPI_ProvideCreds

/**
 * The OpenVPN service [com.lanrinor.sdk.vpnservice.VpnObserver] binds to. A start tries the given
 * servers in order, up to the allowed number of attempts: each attempt opens an OpenVPN3 client on
 * a profile for that server (obfs4 settings when the server and the options ask for them), signs
 * in with the VPN token and connects. While the service is on hold a start waits, and runs when
 * the hold is released. Status and errors go back through the [IVpnCallback] given with the start.
 */
class VpnRemoteService : Service() {
    private val worker: ExecutorService = Executors.newSingleThreadExecutor()
    private var client: ClientAPI_ObfuscatedVPNClient? = null
    private var callback: IVpnCallback? = null
    private var hold = false
    private var pendingStart: (() -> Unit)? = null
    private var generation = 0
    private var loggingEnabled = false

    private val binder = object : IVpnConnectionManager.Stub() {
        override fun setHold(hold: Boolean) {
            val start = synchronized(this@VpnRemoteService) {
                this@VpnRemoteService.hold = hold
                if (hold) null else pendingStart.also { pendingStart = null }
            }
            start?.let { worker.execute(it) }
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
            val start = { connect(servers, refreshToken.orEmpty(), options ?: Bundle()) }
            val held = synchronized(this@VpnRemoteService) {
                if (hold) pendingStart = start
                hold
            }
            if (held) {
                report(VpnConnectionStatus.HOLD, null)
            } else {
                worker.execute(start)
            }
        }

        override fun stopVpn() {
            val running = synchronized(this@VpnRemoteService) {
                pendingStart = null
                generation++
                client
            }
            running?.stop()
            worker.execute { closeClient() }
            report(VpnConnectionStatus.DISCONNECTED, null)
        }

        override fun updateLoggingEnabled(loggingEnabled: Boolean) {
            this@VpnRemoteService.loggingEnabled = loggingEnabled
        }
    }

    /**
     * Tries each server until one connects. Reports CONNECTING before the first attempt,
     * RECONNECTING before the next ones, CONNECTED on success, and DISCONNECTED with the last
     * error when every attempt failed.
     */
    private fun connect(servers: List<VpnServerItem>, vpnToken: String, options: Bundle) {
        val attempts = options.getInt("MAX_CONNECTION_ATTEMPTS", servers.size)
            .coerceIn(1, servers.size)
        val obfuscation = options.getBoolean("ENABLE_OBFUSCATION")
        var lastError = ""
        val started = synchronized(this) { generation }
        for ((index, server) in servers.take(attempts).withIndex()) {
            if (synchronized(this) { generation != started }) return
            report(if (index == 0) VpnConnectionStatus.CONNECTING else VpnConnectionStatus.RECONNECTING, null)
            closeClient()
            try {
                val session = ClientAPI_ObfuscatedVPNClient()
                val current = synchronized(this) {
                    (generation == started).also { if (it) client = session }
                }
                if (!current) {
                    session.delete()
                    return
                }
                if (obfuscation && server.isObfuscation) {
                    session.obfs4_enabled = true
                    session.obfs4_cert = server.cert
                    session.obfs4_iat_mode = server.iatMode
                }
                val profile = ClientAPI_Config().apply { content = profileFor(server) }
                val evaluated = session.eval_config(profile)
                if (evaluated.error) {
                    lastError = evaluated.message
                    continue
                }
                session.provide_creds(ClientAPI_ProvideCreds().apply { password = vpnToken })
                val status = session.connect()
                if (!status.error) {
                    report(VpnConnectionStatus.CONNECTED, null)
                    return
                }
                lastError = status.message
            } catch (e: RuntimeException) {
                lastError = e.message ?: e.toString()
            }
            if (loggingEnabled) {
                TBLog.d(TAG, "Connection to ${server.host} failed: $lastError")
            }
        }
        closeClient()
        if (synchronized(this) { generation != started }) return
        report(VpnConnectionStatus.DISCONNECTED, lastError)
    }

    /** The client profile for one server: obfs4 runs over TCP, other servers use their protocol. */
    private fun profileFor(server: VpnServerItem): String {
        val proto = if (server.isObfuscation || !server.isUdp) "tcp" else "udp"
        return listOf(
            "client",
            "dev tun",
            "proto $proto",
            "remote ${server.host} ${server.port}",
            "nobind",
            "auth-user-pass"
        ).joinToString("\n")
    }

    private fun closeClient() {
        synchronized(this) { client.also { client = null } }?.let {
            it.stop()
            it.delete()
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
        worker.shutdownNow()
        closeClient()
        super.onDestroy()
    }

    private companion object {
        const val TAG = "VpnRemoteService"
    }
}
