/*
 * Declares callbacks for opening or reconnecting an account, filtering an account list, and
 * linking a new account.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.data.Accounts

interface AccountSummaryInterfaceImpl {
    fun accountItemClick(account: Accounts, title: String)
    fun accountFilterClick(accountsList: List<Accounts>)
    fun linkNewAccount(title: String)
    fun reConnectAccountItemClick(account: Accounts, title: String)

}
