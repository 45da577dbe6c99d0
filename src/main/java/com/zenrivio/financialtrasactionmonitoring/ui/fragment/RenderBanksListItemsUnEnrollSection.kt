/*
 * Chooses whether the unenroll block appears as a lazy list item and, if it does, draws it through
 * RenderUnEnroll.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringSettingsViewModel

internal class RenderBanksListItemsUnEnrollSection(private val accountsList: List<TransactionMonitoringSettingsViewModel.BankAccountData>, private val viewModel: TransactionMonitoringSettingsViewModel, private val isUserEntitled: Boolean, private val settingInterfaceImpl: NSSettingInterfaceImpl) {
    @Composable
    fun RenderUnEnrollSection(itemScope: LazyItemScope) {
        // Shown when any one of these holds: accounts are non-empty, the view model count is above
        // zero, or the user is not entitled. For example, an empty list, a count of 0 and an
        // entitled user hide it.
        if (!accountsList.isEmpty() || viewModel.getFTMBankAccountsList() > 0 || !isUserEntitled) {
            RenderUnEnroll(settingInterfaceImpl)
        }
    }
}
