package com.android.mcafee.smb.common

/**
 * Each mode's stored setting string can differ from its constant name.
 */
enum class VpnSettingValues(var setting : String) {
    MCAFEE_RECOMMENDED("WEAK_WIFI"),
    ALL_THE_TIME("ALL_NETWORKS"),
    MANUAL("MANUAL")
}
