/*
 * Callbacks for deleting a bank account or profile, or keeping the account.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

interface BankAccountSettingInterfaceImpl {
    fun deleteBankAccount()
    fun deleteBankProfile()
    fun keepAccount()
}
