/*
 * Lists the VPN connection states, each with a fixed integer code from 0 to 11 that get() returns,
 * so the codes do not follow declaration order.
 */
package com.lanrinor.pub.aidl;

public enum VpnConnectionStatus {
    INITIALIZING(0),
    CONNECTING(1),
    RECONNECTING(2),
    CONNECTED(3),
    ERROR(4),
    DISCONNECTED(5),
    NEEDS_VPN_PERMISSION(6),
    PRE_CONNECTING(7),
    PERMISSION_REVOKED(8),
    AUTHENTICATION_FAILURE(9),
    DEVICE_RESTART_REQUIRED(10),
    HOLD(11);

    private int value;

    private VpnConnectionStatus(int value) {
        this.value = value;
    }

    public int get() {
        return this.value;
    }
}
