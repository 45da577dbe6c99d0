/*
 * Declares callbacks for clicking an account type with its accounts, and for linking more
 * accounts.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.data.Accounts

interface AccountSummaryInfoInterfaceImpl {

    fun accountItemClick(accountType: String, accountsList: List<Accounts>)
    fun linkMoreAccounts()

}
