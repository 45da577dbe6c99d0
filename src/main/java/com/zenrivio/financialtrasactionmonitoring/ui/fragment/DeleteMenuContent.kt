/*
 * Draws the single remove-account entry of a dropdown menu for one account row. When it is
 * composed while the shared expanded flag is true, it sends a remove_account analytics event.
 * Clicking the entry asks the delete handler to remove this account at its list index, then clears
 * the flag to close the menu. The ColumnScope receiver is passed along but not used.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import com.zenrivio.financialtrasactionmonitoring.R
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringSettingBankAccountsListViewModel

internal class DeleteMenuContent(
    private val viewModel: TransactionMonitoringSettingBankAccountsListViewModel,
    private val expanded: MutableState<Boolean>,
    private val deleteSettingInterfaceImpl: DeleteSettingInterfaceImpl,
    private val account: Accounts,
    private val selectedIndex: Int,
    private val resources: Resources
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(dropdownMenu: ColumnScope) {
        renderDeleteMenuContent(dropdownMenu)
    }

    @Composable
    private fun renderDeleteMenuContent(dropdownMenu: ColumnScope) {
        // Reading the caller-owned state through delegation makes this composable recompose
        // whenever the menu opens or closes.
        val isMenuExpandedState by expanded
        // Report the remove-account option while the menu is shown
        if (isMenuExpandedState) {
            viewModel.sendFTMSettingsAccountMonitoredScreenAnalytics(
                "card",
                "remove_account"
            )
        }
        DropdownMenuItem(
            onClick = {
                deleteSettingInterfaceImpl.deleteBankAccount(
                    account = account,
                    selectedIndex = selectedIndex
                )
                expanded.value = false
            },
            content = {
                Text(
                    resources.getString(R.string.ftm_trans_mon_removing_account)
                )
            }
        )
    }
}
