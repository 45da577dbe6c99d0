package com.zenrivio.pps.settings

/**
 * Selects which settings scope a call targets.
 */
enum class SettingType {

    //Used to fetch and update account settings
    Account,

    //Used to fetch and update device settings
    Device
}
