/*
 * Implements the WireGuard backend's Tunnel callback, keeping the tunnel name, an optional config
 * and the latest reported state. Backend state changes go through onStateChanged, which records
 * and returns the new state, while statistics are simply passed through and returned.
 */
package com.lanrinor.sdk.client

import com.wireguard.android.backend.Statistics
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config

class WGTunnel(private val name: String, var config: Config?, state: Tunnel.State) : Tunnel {
    var state: Tunnel.State
        private set

    override fun getName(): String {
        return name
    }

    override fun onStateChange(newState: Tunnel.State) {
        onStateChanged(newState)
    }

    fun onStateChanged(state: Tunnel.State): Tunnel.State {
        // Any state other than UP first triggers a statistics update with null, before the state
        // is recorded.
        if (state != Tunnel.State.UP) {
            onStatisticsChanged(null)
        }
        this.state = state
        return state
    }

    fun onStatisticsChanged(statistics: Statistics?): Statistics? {
        return statistics
    }

    companion object {
        private const val TAG = "WGTunnel"
    }

    init {
        this.state = state
    }
}
