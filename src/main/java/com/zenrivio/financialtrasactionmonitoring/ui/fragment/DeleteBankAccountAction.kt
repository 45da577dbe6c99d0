package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.runtime.MutableState
import com.zenrivio.financialtrasactionmonitoring.data.Accounts

/**
 * Menu handler that removes the given account. Built for the accounts list it calls
 * DeleteBankAccountInterfaceImpl; built for the settings list it calls DeleteSettingInterfaceImpl,
 * passing the account and selectedIndex on unchanged.
 */
internal class DeleteBankAccountAction private constructor(
  private val deleteBankAccountInterfaceImpl: DeleteBankAccountInterfaceImpl?,
  private val deleteSettingInterfaceImpl: DeleteSettingInterfaceImpl?,
  private val account: Accounts?,
  private val selectedIndex: Int,
  private val expanded: MutableState<Boolean>,
) : Function0<Unit> {

  constructor(
    deleteBankAccountInterfaceImpl: DeleteBankAccountInterfaceImpl,
    account: Accounts,
    expanded: MutableState<Boolean>,
  ) : this(deleteBankAccountInterfaceImpl, null, account, -1, expanded)

  constructor(
    deleteSettingInterfaceImpl: DeleteSettingInterfaceImpl,
    account: Accounts?,
    selectedIndex: Int,
    expanded: MutableState<Boolean>,
  ) : this(null, deleteSettingInterfaceImpl, account, selectedIndex, expanded)

  override fun invoke() {
    // The menu is closed before the delete call, so the dropdown is already dismissed when the
    // delete call runs and possibly changes the list, and stays closed even if that call throws.
    setExpanded(expanded, false)
    if (deleteBankAccountInterfaceImpl != null) {
      deleteBankAccountInterfaceImpl.deleteBankAccount(account!!)
    } else {
      deleteSettingInterfaceImpl!!.deleteBankAccount(account!!, selectedIndex)
    }
  }
}
