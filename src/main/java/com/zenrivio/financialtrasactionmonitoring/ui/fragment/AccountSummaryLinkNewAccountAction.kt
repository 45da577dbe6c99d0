/*
 * Click handler that asks AccountSummaryInterfaceImpl to link a new account, passing the title of
 * the current account summary header.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.runtime.MutableState

import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AccountSummaryDetailsViewModel

internal class AccountSummaryLinkNewAccountAction(
    private val accountSummaryInterfaceImpl: AccountSummaryInterfaceImpl,
    private val accountSummaryItem: MutableState<AccountSummaryDetailsViewModel.AccountSummaryHeader>
) : () -> Unit {
    override fun invoke() {
        // Reads the MutableState when the click happens, so the title sent is the latest header
        // value, not the one held when this handler was built.
        accountSummaryInterfaceImpl.linkNewAccount(accountSummaryItem.value.title)
    }
}
