/*
 * Keeps a shared list of VpnStatusListener instances and fans each status change out to them. Add,
 * remove and broadcast all run under the list's own monitor, so a broadcast sees a stable list.
 * getAll hands back the backing list itself, not a copy.
 */
package com.lanrinor.sdk.listener

import com.lanrinor.pub.aidl.VpnConnectionStatus
import java.util.Collections

class StatusListeners {
    private val vpnStatusListeners: MutableList<VpnStatusListener> = Collections.synchronizedList(mutableListOf())

    fun add(vpnStatusListener: VpnStatusListener) {
        synchronized(vpnStatusListeners) {
            vpnStatusListeners.add(vpnStatusListener)
        }
    }

    fun getAll(): List<VpnStatusListener> = vpnStatusListeners

    /**
     * Callbacks run on the calling thread while the lock is held, so other threads' add or remove
     * calls wait until every listener returns.
     */
    fun onStatusChanged(status: VpnConnectionStatus, needToStoreVpnStatus: Boolean = true) {
        synchronized(vpnStatusListeners) {
            vpnStatusListeners.forEach { it.onStatusChanged(status, needToStoreVpnStatus) }
        }

    }

    fun remove(vpnStatusListener: VpnStatusListener) {
        synchronized(vpnStatusListeners) {
            vpnStatusListeners.remove(vpnStatusListener)
        }
    }
}
