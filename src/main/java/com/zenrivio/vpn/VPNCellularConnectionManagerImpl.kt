/*
 * Watches cellular networks and republishes each availability change as an
 * EventCellularNetworkChange on the command bus, but only when the product setting for connecting
 * over cellular is off. startCellularNetworkChangeObserver checks that setting, registers the
 * single shared callback for cellular-transport networks and records the registration in a flag.
 * stopCellularNetworkChangeObserver relies on that flag rather than the setting, so start should
 * come before stop.
 */
package com.zenrivio.vpn

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.annotation.VisibleForTesting
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.event.EventCellularNetworkChange
import javax.inject.Inject

class VPNCellularConnectionManagerImpl @Inject constructor(
    val context: Context, val productSettings: ProductSettings
) : VPNCellularConnectionManager {

    companion object {
        const val TAG = "VPNCellularConnectionManagerImpl"
    }

    /**
     *
     * Publishes cellular network connectivity changes
     * on the event bus
     * */
    private val defaultObserver = object : ConnectivityManager.NetworkCallback() {

        // Called for each network matching the cellular request, publishing true; onLost below
        // publishes false for the same network when it disappears.
        override fun onAvailable(network: Network) {
            McLog.d(TAG, "Cellular network available")
            Command.publish(EventCellularNetworkChange(true))
        }

        override fun onLost(network: Network) {
            McLog.d(TAG, "Cellular network lost")
            Command.publish(EventCellularNetworkChange(false))
        }
    }

    /**
     * Set only after registerNetworkCallback returns and cleared only after
     * unregisterNetworkCallback returns, so a failed unregister leaves it true and a later stop
     * tries again.
     */
    private var isObserverRegistered = false

    /**
     * True when the cellular connection setting is off; start depends on it.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isVPNRestrictedOnCellular(): Boolean =
        !(productSettings.getBooleanProductSetting(ProductConfig.CONNECT_VPN_OVER_CELLULAR_NETWORK))

    override fun startCellularNetworkChangeObserver() {
        // When cellular connections are allowed, nothing is registered and the flag keeps its
        // current value.
        if (isVPNRestrictedOnCellular()) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // The request filters on cellular transport, so Wi-Fi or other transports never reach
            // the callback.
            val builder = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)

            connectivityManager.registerNetworkCallback(
                builder.build(), defaultObserver
            )
            isObserverRegistered = true
        }
    }

    /**
     * Checks whether a callback was registered rather than the setting, so it still
     * unregisters if the setting changed after start.
     */
    override fun stopCellularNetworkChangeObserver() {
        if (isObserverRegistered)
            // Any exception from the unregister call is only logged, and the flag then stays true.
            try {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                connectivityManager.unregisterNetworkCallback(defaultObserver)
                isObserverRegistered = false
            } catch (ex: Exception) {
                McLog.d(TAG, "Error in unregistering network callback ${ex.message}")
            }
    }
}
