package com.zenrivio.vpn.ui.viewmodel

/**
 * VpnProtectSettingId is one of the option keys that VpnProtectMeSettingViewModel maps to setting
 * modes and screen names.
 */
data class VpnProtectMeSettingModel (
    var VpnProtectSettingId: String, var VpnProtectSettingTitle: String, var VpnProtectSettingDesc: String
)
