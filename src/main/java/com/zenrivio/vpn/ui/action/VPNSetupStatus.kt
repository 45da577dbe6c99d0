/*
 * Holds one process-wide flag for whether VPN setup was cancelled; both getters return that same
 * flag and the setter overwrites it.
 */
package com.zenrivio.vpn.ui.action

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object VPNSetupStatus {

    /**
     * Starts false each time the process starts.
     */
    private var vpnSetupCancelled = false

    public fun getVPNSetupCancelled(): Boolean
    {
        return vpnSetupCancelled
    }

    public fun getVPNSetupStatus(): Boolean
    {
        return vpnSetupCancelled
    }

    public fun setVPNSetupCancelled(value: Boolean)
    {
        vpnSetupCancelled = value
    }

}
