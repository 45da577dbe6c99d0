/*
 * Callbacks a settings screen implements for clicks on monitored accounts, about, linking more
 * accounts, unenrolling accounts and notifications.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringSettingsViewModel

interface NSSettingInterfaceImpl {
    fun monitorAccountsItemClick(accounts: TransactionMonitoringSettingsViewModel.BankAccountData)
    fun onAboutClick()
    fun clickLinkMoreAccounts()
    fun clickUnenrollAccounts()
    fun notificationClick()
}
