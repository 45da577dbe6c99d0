package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.runtime.MutableState
import com.zenrivio.financialtrasactionmonitoring.data.Accounts

/**
 * Menu handler that removes the given account; account may be null and is passed on unchanged with
 * selectedIndex.
 */
internal class DeleteBankAccountAction(
    private val deleteSettingInterfaceImpl: DeleteSettingInterfaceImpl,
    private val account: Accounts?,
    private val selectedIndex: Int,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Closes the menu before deleting, so the dropdown is already dismissed when the delete
        // call runs and possibly changes the list.
        setExpanded(expanded, false)
        deleteSettingInterfaceImpl.deleteBankAccount(account, selectedIndex)
    }

}
