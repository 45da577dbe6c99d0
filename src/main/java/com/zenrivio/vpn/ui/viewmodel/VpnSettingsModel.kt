package com.zenrivio.vpn.ui.viewmodel

import android.graphics.drawable.Drawable

/**
 * One row of the VPN settings list; vpnSettingId holds one of the ids in VpnSettingsViewModel's
 * companion object.
 */
data class VpnSettingsModel(
    var vpnSettingId: Int,
    var vpnSettingIcon: Drawable?,
    var vpnSettingTitle: String
)
