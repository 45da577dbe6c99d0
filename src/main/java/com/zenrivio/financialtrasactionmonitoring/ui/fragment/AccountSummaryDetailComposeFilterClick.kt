/*
 * Click handler that passes the account list's current value to accountFilterClick. The state is
 * read at click time, not when the handler is built.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.runtime.MutableState
import com.zenrivio.financialtrasactionmonitoring.data.Accounts

class AccountSummaryDetailComposeFilterClick constructor(
    private val accountSummaryInterfaceImpl: AccountSummaryInterfaceImpl,
    private val accountsList: MutableState<List<Accounts>>
) : Function0<Unit> {
    override fun invoke(): Unit =
        accountSummaryInterfaceImpl.accountFilterClick(accountsList.value)
}
