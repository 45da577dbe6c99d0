/*
 * Declares start and stop calls for watching cellular network changes.
 */
package com.zenrivio.vpn

public interface VPNCellularConnectionManager {
    fun startCellularNetworkChangeObserver()
    fun stopCellularNetworkChangeObserver()
}
