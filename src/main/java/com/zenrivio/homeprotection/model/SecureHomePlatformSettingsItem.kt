/*
 * Three sealed subtypes each wrap one row model, so a `when` over them can be exhaustive.
 */
package com.zenrivio.homeprotection.model

import androidx.annotation.Keep

sealed class SecureHomePlatformSettingsItem {

    @Keep
    data class SwitchItem(val model: SecureHomePlatformSettingsSwitchModel) : SecureHomePlatformSettingsItem()

    @Keep
    data class HeaderItemImage(val model: SecureHomePlatformHeaderModel) : SecureHomePlatformSettingsItem()

    @Keep
    data class HeaderItem(val model: SecureHomeHeaderItemModel) : SecureHomePlatformSettingsItem()
}
