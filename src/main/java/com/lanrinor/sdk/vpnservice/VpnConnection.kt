/*
 * Contract for a VPN backend. Starting the VPN returns a SharedFlow of connection statuses, and
 * stopping or holding it returns status flows too. Both server lists default to empty, so a caller
 * passes only the list its protocol uses; WGVpnObserver reads wgServerItem.
 */
package com.lanrinor.sdk.vpnservice

import android.os.RemoteException
import com.lanrinor.pub.aidl.VpnConnectionStatus
import com.lanrinor.pub.aidl.VpnServerItem
import com.lanrinor.sdk.model.ServerItem
import com.lanrinor.sdk.model.VpnConnectionSpec
import com.lanrinor.sdk.model.VpnProtocol
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface VpnConnection {
    val currentConnectionStatus: VpnConnectionStatus
    val vpnProtocol: VpnProtocol

    suspend fun startVpn(
        vpnServerItem: List<VpnServerItem> = emptyList(),
        vpnToken: String,
        connectionSpec: VpnConnectionSpec,
        wgServerItem: List<ServerItem> = emptyList(),
    ): SharedFlow<VpnConnectionStatus>

    fun stopVpn(): Flow<VpnConnectionStatus>

    fun setHold(holdOn: Boolean): Flow<VpnConnectionStatus>

    @Throws(RemoteException::class, NullServiceConnectionException::class)
    fun updateLoggingEnabled(loggingEnabled: Boolean)

    fun persistConnectionStatus(status: String)
}
