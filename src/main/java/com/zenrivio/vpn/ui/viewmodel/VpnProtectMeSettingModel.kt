package com.zenrivio.vpn.ui.viewmodel

/**
 * vpnProtectSettingId is one of the option keys that VpnProtectMeSettingViewModel maps to setting
 * modes and screen names.
 */
data class VpnProtectMeSettingModel (
    var vpnProtectSettingId: String, var vpnProtectSettingTitle: String, var vpnProtectSettingDesc: String
)
