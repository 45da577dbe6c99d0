/*
 * A VPNConnectionState case with no data, held as a single shared instance.
 */
package com.zenrivio.vpn.ui.setupvpn

object PermissionDeclined : VPNConnectionState() {
}
