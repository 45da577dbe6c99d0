/*
 * Adapts an item-based content-type function to the index-based form that a lazy list expects.
 */
package com.android.mcafee.ui.north_star.settings

import com.android.mcafee.ui.dashboard.settings.SettingDataModel

class RenderSettingsListContentTypeLambda(
    private val contentType: (item: Any) -> Any?,
    private val items: List<SettingDataModel>,
): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside the bounds of items throws.
        return contentType(items[index])
    }
}
