package com.zenrivio.pps.settings

import com.android.mcafee.features.Feature

/**
 * SettingsManager is used to sync, update, save, delete, fetch account and device settings.
 */
interface SettingsManager {

    /**
     * Used to fetch settings.
     * It takes type which can be used to determine whether we are fetching account or
     * device settings.
     */
    fun fetchSettings(type: SettingType, feature: Feature)

    /**
     * @param type Account or Device
     *
     * Used to sync settings from local to remote.
     */
    fun syncSettings(type: SettingType)

    /**
     * @param type Account or Device
     * @param feature is feature-id or feature name to which the setting belongs to.
     * @param key setting key
     * @param value setting value
     *
     * Used to save the settings.
     */

    fun saveSettings(type: SettingType, feature: String, key: String, value: String)

    /**
     * @param type Account or Device
     * @param feature is feature-id or feature name to which the setting belongs to.
     * @param key setting key
     * @param value setting value
     *
     * Used to apply a setting.
     */
    fun applySettings(type: SettingType, feature: String, key: String, value: String)

    /**
     * @param feature is feature-id or feature name to which the setting belongs to.
     * @param key setting key
     * @param value setting value
     *
     * Used to delete a Setting.
     */
    fun removeSettings(feature: String, key: String, value: String)

    /**
     * @param feature is feature-id or feature name to which the setting belongs to.
     * @param key setting key
     * @param value setting value
     *
     * Used to save a device setting.
     */
    fun saveDeviceSettings(feature: String, key: String, value: String)

    /**
     * @param type Account or Device
     * @param feature is feature-id or feature name to which the setting belongs to.
     * @param key setting key
     * @param value setting value
     * @param otpCode code used to authorize the change
     *
     * Used to apply account settings using a token.
     */

    fun applyAccountSettingsUsingToken(
        type: SettingType,
        feature: String,
        key: String,
        value: String,
        otpCode: String
    )
}
