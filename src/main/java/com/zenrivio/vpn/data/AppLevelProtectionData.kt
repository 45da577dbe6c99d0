/*
 * Pairs a list of ExemptedApp entries, which may be null, with a feature flag.
 */
package com.zenrivio.vpn.data

data class AppLevelProtectionData(
    val exempted_apps: MutableList<ExemptedApp?>,
    val vpn_app_level_protection_feature: Boolean
)
