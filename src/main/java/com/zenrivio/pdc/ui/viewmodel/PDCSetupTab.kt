/*
 * Describes one setup tab: string resource ids for its title and description, its position, and
 * flags that decide whether it is shown. Its label is a resource string when the tab is selected
 * and a literal string otherwise.
 */
package com.zenrivio.pdc.ui.viewmodel

import android.content.res.Resources
import androidx.annotation.StringRes

data class PDCSetupTab(
    @StringRes val title: Int,
    @StringRes val description: Int = -1,
    @StringRes val descriptionPrefix: Int = -1,

    val index: Int,
    @StringRes val textOnSelectedResId: Int,
    val textOnUnSelected: String,
    val tabFlags: PDCSetupFlags
) {
    fun getTabText(resources: Resources, isSelected: Boolean): String {
        return if (isSelected) resources.getString(textOnSelectedResId) else textOnUnSelected
    }

    fun isTabShown(): Boolean {
        return tabFlags.isPageShown
    }
}
