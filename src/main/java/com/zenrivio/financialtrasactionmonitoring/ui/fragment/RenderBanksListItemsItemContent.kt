/*
 * Builds one row of the bank account lazy list. The index given by the list picks an account from
 * items, and that account is passed with the resources, view model and settings interface to
 * PopulateSettingsItem.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringSettingsViewModel

// Renders one bank account row of the lazy list.
class RenderBanksListItemsItemContent(
    private val items: List<TransactionMonitoringSettingsViewModel.BankAccountData>,
    private val resources: Resources,
    private val viewModel: TransactionMonitoringSettingsViewModel,
    private val settingInterfaceImpl: NSSettingInterfaceImpl
) {
    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val data = items[index]
        PopulateSettingsItem(resources, data, viewModel, settingInterfaceImpl)
    }
}
