/*
 * Runs a VPN service whose tunnel uses, as DNS servers, the addresses resolved for a
 * protocol-specific URL, and rebuilds that tunnel as networks come and go. A connect intent
 * registers a network callback. On each available network, the link's DNS family is checked, the
 * matching URL from Utils is resolved on that network, and the result is posted to a private
 * handler thread that opens the tunnel. Losing the last connected network closes the tunnel. A
 * disconnect intent or a revoke unregisters the callback, closes the tunnel and stops the service.
 * Each state change goes to the caller's ResultReceiver as a status ordinal.
 */
package com.zenrivio.sb.core

import android.content.Intent
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.VpnService
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.ParcelFileDescriptor
import android.os.ResultReceiver
import com.zenrivio.android.debug.McLog
import com.zenrivio.sb.util.Utils
import java.io.IOException
import java.net.Inet4Address
import java.net.InetAddress

class SafeBrowsingService : VpnService() {

    /**
     * Last connection that opened a tunnel. It is null before the first success and after each
     * teardown, and a null value forces the next available network to rebuild the tunnel.
     */
    private var connectionData: ConnectionData? = null
    private var vpnDescriptor: ParcelFileDescriptor? = null
    /**
     * True only between a successful tunnel setup and the next teardown. Together with the stored
     * connection type, it decides whether a new network counts as the current one.
     */
    private var isVpnRunning = false
    private lateinit var connectivityManager: ConnectivityManager
    private lateinit var handlerThread: HandlerThread
    private lateinit var handler: Handler
    /**
     * Replaced by every start intent, so an intent without this extra silences later status
     * reports.
     */
    private var resultReceiver: ResultReceiver? = null
    /**
     * Stops ACTION_CONNECT from registering the callback twice. It is cleared on unregister and on
     * any connection error, so a later connect intent starts over.
     */
    private var isRegistered = false
    /**
     * Lets the first tunnel skip tearing down a previous one; it turns false only after a tunnel
     * has opened.
     */
    private var isFirstConnect = true
    /**
     * Both events go through handleConnectivityChange, which is synchronized on the service.
     */
    private val networkCallBack: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            McLog.d(TAG, "networkCallBack() onAvailable() ")
            handleConnectivityChange(network, true)
        }

        override fun onLost(network: Network) {
            McLog.d(TAG, "networkCallBack() onLost() ")
            handleConnectivityChange(network, false)
        }
    }

    /**
     * DISCONNECTED is sent before the descriptor is closed. A failure while closing is reported as
     * ERROR and also drops isRegistered.
     */
    @Synchronized
    private fun clearFileDescriptor() {
        try {
            notifyStatus(SBConnectionStatus.DISCONNECTED)
            vpnDescriptor?.close()
            vpnDescriptor = null
            connectionData = null
            isVpnRunning = false
        } catch (exception: Exception) {
            handleConnectionError(exception)
            McLog.e(TAG, "clearFileDescriptor() ${exception.printStackTrace()}")
        }
    }

    private fun connect() {
        McLog.d(TAG, "connect() called")
        // The manager is fetched on every connect. Unregistering first avoids registering the same
        // callback object twice, which the system rejects.
        connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        unregisterNetworkCallBack()
        registerNetworkCallbacks()
    }

    @Synchronized
    private fun connectSafeBrowsing(connectionData: ConnectionData) {
        try {
            if (!isFirstConnect) {
                clearFileDescriptor()
            }
            // establish returns null when the app lacks VPN permission; that case is reported as
            // an error.
            vpnDescriptor = establishVpn(connectionData.iNetAddress)
                ?: throw IllegalStateException("VPN permission not granted")
            notifyStatus(SBConnectionStatus.CONNECTED)
            McLog.d(
                TAG,
                "connectSafeBrowsing() connectionData $connectionData, currentThreadName : ${Thread.currentThread()}"
            )
            // Marks the VPN as running, which makes later available networks of the same protocol
            // type a no-op.
            saveConnectionData(connectionData)
            isFirstConnect = false
        } catch (exception: Exception) {
            McLog.e(TAG, "connectSafeBrowsing() error occurred ", exception)
            clearFileDescriptor()
            handleConnectionError(exception)
        }
    }

    private fun disconnect() {
        McLog.d(TAG, "disconnect() called")
        unregisterNetworkCallBack()
        // The callback is removed before the tunnel closes, so new network events stop arriving
        // first. stopSelf then ends the service, and its onDestroy finds the descriptor already
        // null.
        clearFileDescriptor()
        stopSelf()
    }

    private fun establishVpn(iNetAddress: Array<InetAddress>): ParcelFileDescriptor? {
        // Uses at most the first three resolved addresses as DNS servers.
        val builder: Builder = Builder()
        builder.setSession("SafeBrowsing")
        // Gives the tunnel interface a fixed /24 address; no routes are added here.
        builder.addAddress("192.168.0.1", 24)
        // With five resolved addresses, indices 0 to 2 are added and the loop stops at index 3.
        for ((i, address) in iNetAddress.withIndex()) {
            if (i > 2) {
                break
            }
            builder.addDnsServer(address.hostAddress)
        }
        return builder.establish()
    }

    /**
     * Resolves the URL through the given network, so the lookup uses that network. A null or
     * non-IPV4 type falls to the IPV6 branch. A null network or any exception yields null, so
     * nothing is posted.
     */
    private fun getActiveConnectionData(
        network: Network?,
        protocolType: ProtocolType?
    ): ConnectionData? {
        return try {
            if (protocolType == ProtocolType.IPV4) {
                val iNetAddress = network?.getAllByName(Utils.getUrl(ProtocolType.IPV4))
                iNetAddress?.let { ConnectionData(it, ProtocolType.IPV4) }
            } else {
                val iNetAddress = network?.getAllByName(Utils.getUrl(ProtocolType.IPV6))
                iNetAddress?.let { ConnectionData(it, ProtocolType.IPV6) }
            }
        } catch (exception: Exception) {
            McLog.e(TAG, "getActiveConnectionData() ${exception.printStackTrace()}")
            null
        }
    }

    /**
     * Any single IPv4 server makes the link IPV4. For example, one IPv6 and one IPv4 server give
     * IPV4, while an empty list or only IPv6 servers give IPV6.
     */
    private fun getProtocolType(dnsServers: List<InetAddress>): ProtocolType {
        for (dnsServer in dnsServers) {
            if (dnsServer is Inet4Address) {
                return ProtocolType.IPV4
            }
        }
        return ProtocolType.IPV6
    }

    private fun handleActiveConnectionFlow(network: Network?) {
        McLog.d(TAG, "handleActiveConnectionFlow()")
        val linkProperties: LinkProperties? = connectivityManager.getLinkProperties(network)
        val dnsServers: List<InetAddress>? = linkProperties?.dnsServers
        val protocolType: ProtocolType? = dnsServers?.let { getProtocolType(dnsServers) }
        // Null when nothing is stored, and protocolType is null when the link has no properties.
        // Null and false both lead to a rebuild, so a network switch that keeps the same DNS
        // family keeps the old tunnel and its DNS servers.
        val isSameNetwork: Boolean? =
            connectionData?.let { isVpnRunning && it.type == protocolType }
        McLog.d(
            TAG,
            "handleActiveConnectionFlow() isVpnServiceRunning: $isVpnRunning  protocolType: $protocolType isSameNetwork: $isSameNetwork"
        )
        if (connectionData == null || isSameNetwork != true) {
            try {
                val connectionData: ConnectionData? = getActiveConnectionData(network, protocolType)
                connectionData?.let {
                    // Tunnel setup is posted to the handler thread, while the name lookup above
                    // runs on the callback thread with the service lock held.
                    handler.sendMessage(handler.obtainMessage().apply { obj = it })
                }
            } catch (exception: IOException) {
                McLog.e(TAG, "handleActiveConnectionFlow: ${exception.stackTrace} ")
            }
        } else {
            McLog.d(TAG, "handleActiveConnectionFlow() condition not satisfied")
        }
    }

    /**
     * Holds the service lock for the whole flow, including the blocking name lookup, so callbacks
     * and the handler's connect run one at a time.
     */
    @Synchronized
    private fun handleConnectivityChange(network: Network?, isAvailable: Boolean) {
        val activeNetworInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        val isConnected: Boolean = activeNetworInfo?.isConnected == true
        McLog.d(
            TAG,
            "handleConnectivityChange() isAvailable : $isAvailable isConnected : $isConnected  && isVpnServiceRunning : $isVpnRunning"
        )
        if (isAvailable) {
            handleActiveConnectionFlow(network)
        } else {
            // If another network is still reported as active and connected, the tunnel is kept
            // after a loss.
            if (isVpnRunning && !isConnected) {
                McLog.d(TAG, "handleConnectivityChange() internet is not available")
                clearFileDescriptor()
            }
        }
    }

    private fun handleConnectionError(exception: Exception) {
        // Dropping isRegistered lets the next ACTION_CONNECT run connect again, which re-registers
        // the callback.
        isRegistered = false
        notifyStatus(SBConnectionStatus.ERROR, (exception.message ?: "exception while connecting safe browsing"))
    }

    private fun registerNetworkCallbacks() {
        // A single request lists both transports and matches networks that have either cellular or
        // Wi-Fi.
        val allTransportRequest = listOf(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()
        )
        allTransportRequest.forEach {
            connectivityManager.registerNetworkCallback(it, networkCallBack)
        }
        isRegistered = true
    }

    private fun unregisterNetworkCallBack() {
        // connectivityManager is set only by connect, so a disconnect or destroy before any
        // connect skips the call. Unregistering a callback that is not registered throws, and that
        // is only logged.
        if (::connectivityManager.isInitialized) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallBack)
            } catch (exception: Exception) {
                McLog.e(TAG, "unRegisterNetworkCallBack: $exception.stackTrace ")
            }
        } else {
            McLog.d(TAG, "connectivityManager: Not Initialized ")
        }
        isRegistered = false
    }

    companion object {
        const val TAG = "SafeBrowsingService"
        const val ACTION_DISCONNECT = "com.zenrivio.sdk.sb.stop"
        const val ACTION_CONNECT = "com.zenrivio.sdk.sb.start"
    }

    private fun saveConnectionData(connectionData: ConnectionData) {
        this.connectionData = connectionData
        isVpnRunning = true
    }

    /**
     * The result code is the enum ordinal. The bundle always carries error_message, which is null
     * unless a message is passed, as only handleConnectionError does. Nothing is sent when no
     * receiver was supplied.
     */
    private fun notifyStatus(sbConnectionStatus: SBConnectionStatus, errorMessage: String? = null) {
        val bundle = Bundle()
        bundle.putString("error_message", errorMessage)
        resultReceiver?.send(sbConnectionStatus.ordinal, bundle)
    }

    override fun onCreate() {
        super.onCreate()
        McLog.d(TAG, "onCreate(), currentThread : ${Thread.currentThread()}")
        // Started in onCreate so the handler exists before any callback can post to it; onDestroy
        // quits it.
        handlerThread = HandlerThread(TAG).also { handlerT ->
            handlerT.start()
        }
        handler = object : Handler(handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                // Only messages carrying ConnectionData are acted on; any other message is
                // ignored.
                val connectionData: ConnectionData? = msg.obj as? ConnectionData
                McLog.d(TAG, "handleMessage() $connectionData in ${Thread.currentThread()}msg is ${msg.what}")
                connectionData?.let {
                    connectSafeBrowsing(it)
                }
            }
        }
    }

    override fun onDestroy() {
        McLog.d(TAG, "onDestroy()")
        unregisterNetworkCallBack()
        // Only a tunnel still open is closed, so a stop after disconnect or revoke reports nothing twice.
        if (vpnDescriptor != null) {
            clearFileDescriptor()
        }
        handlerThread.quitSafely()
    }

    override fun onRevoke() {
        McLog.d(TAG, "onRevoke() called")
        // disconnect sends DISCONNECTED and calls stopSelf, so receivers see DISCONNECTED and then
        // REVOKED.
        disconnect()
        notifyStatus(SBConnectionStatus.REVOKED)
        super.onRevoke()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        resultReceiver = intent?.getParcelableExtra("result_receiver")
        McLog.d(TAG, "onStartCommand() action ${intent?.action}")
        // A null intent or an unknown action only updates the receiver.
        when (intent?.action) {
            ACTION_DISCONNECT -> {
                disconnect()
            }

            ACTION_CONNECT -> {
                if (!isRegistered) {
                    connect()
                } else {
                    McLog.d(
                        TAG,
                        "onStartCommand() already registered connect method not fired $isRegistered"
                    )
                }
            }
        }
        // The system does not restart the service after killing it, so a new connect intent is
        // needed.
        return START_NOT_STICKY
    }

}
