/*
 * Renders one row of the settings lazy list: given an item scope and an index, it passes the
 * setting at that index, along with the interface and view model, to PopulateSettingsItem.
 */
package com.android.mcafee.ui.north_star.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.android.mcafee.ui.dashboard.settings.SettingDataModel
import com.android.mcafee.ui.dashboard.settings.SettingsViewModel

class RenderSettingsListItemLambda(private val items: List<SettingDataModel>, private val settingInterfaceImpl: SettingInterfaceImpl, private val settingsViewModel: SettingsViewModel) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must fall within items.
        PopulateSettingsItem(items[index], settingInterfaceImpl, settingsViewModel)
    }
}
