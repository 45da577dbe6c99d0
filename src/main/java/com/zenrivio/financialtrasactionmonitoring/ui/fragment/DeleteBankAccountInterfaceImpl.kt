/*
 * Callbacks for adding accounts, moving on, and deleting a given bank account.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.data.Accounts

interface DeleteBankAccountInterfaceImpl {
    fun addMoreAccounts()
    fun navigateNext()
    fun deleteBankAccount(account:Accounts)
}
