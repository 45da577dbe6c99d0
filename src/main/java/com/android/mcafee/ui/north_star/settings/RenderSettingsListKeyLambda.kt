/*
 * Maps a lazy-list index to a key by applying the key function to the setting at that index.
 */
package com.android.mcafee.ui.north_star.settings

import com.android.mcafee.ui.dashboard.settings.SettingDataModel

class RenderSettingsListKeyLambda(
    private val key: (item: Any) -> Any,
    private val items: List<SettingDataModel>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
