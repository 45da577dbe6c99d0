/*
 * Mutable row model for a settings list, where the enabled flag and the bottom divider flag both
 * default to true.
 */
package com.android.mcafee.ui.dashboard.settings

data class SettingDataModel(
    var viewType: Int,
    var settingCardId: Int,
    var cardIcon: Int,
    var cardTitle: String,
    var settingType: Int,
    var shouldEnabled: Boolean = true,
    var shouldShowBottomDivider: Boolean = true,
)
