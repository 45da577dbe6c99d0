/*
 * Callbacks for deleting a bank account at a selected index or the whole bank profile.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.data.Accounts

interface DeleteSettingInterfaceImpl {
    fun deleteBankAccount(account: Accounts, selectedIndex: Int)
    fun deleteBankProfile()
}
