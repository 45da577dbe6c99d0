/*
 * Holds the ordered setup tabs together with the selected index, kept as Compose state so
 * composables reading it recompose when the selection changes. Every accessor indexes tabList
 * directly, so an empty list or an out-of-range selection throws.
 */
package com.zenrivio.pdc.ui.viewmodel

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class PDCSetupTabData(
    val tabList: List<PDCSetupTab>,
    var selectedTabIndex: MutableState<Int> = mutableStateOf(0),
    val isTabSelectable: (index: Int) -> Boolean
) {
    fun getFirstTab(): PDCSetupTab {
        return tabList[0]
    }

    fun getLastTab(): PDCSetupTab {
        return tabList[tabList.size - 1]
    }

    fun getSelectedTab(): PDCSetupTab {
        return tabList[selectedTabIndex.value]
    }

    fun getTab(index: Int): PDCSetupTab {
        return tabList[index]
    }

    fun getTabText(resources: Resources, index: Int): String {
        // For example, with selection 1, tab 1 gets its resource string and tab 0 gets its
        // unselected text.
        return tabList[index].getTabText(resources, index == selectedTabIndex.value)
    }

    fun getTabsSize(): Int {
        return tabList.size
    }
}
