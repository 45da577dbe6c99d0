package com.zenrivio.vpn.ui.viewmodel

import android.graphics.drawable.Drawable

/**
 * One row of the VPN settings list; VpnSettingId holds one of the ids in VpnSettingsViewModel's
 * companion object.
 */
data class VpnSettingsModel(
    var VpnSettingId: Int,
    var VpnSettingIcon: Drawable?,
    var VpnSettingTitle: String
)
