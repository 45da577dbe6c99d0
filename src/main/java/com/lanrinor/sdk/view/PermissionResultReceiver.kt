package com.lanrinor.sdk.view

import android.os.Handler
import android.os.ResultReceiver
import com.lanrinor.sdk.model.VpnProtocol

/** [ResultReceiver] handed to [VpnPermissionActivity] to report the VPN permission result. */
open class PermissionResultReceiver(handler: Handler) : ResultReceiver(
    handler,
) {
    /**
     * Both properties are public and mutable, so the holder sets them after construction.
     */
    var callback: PolarCallback? = null
    var vpnProtocol = VpnProtocol.OPENVPN
}
