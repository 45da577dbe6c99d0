package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.runtime.MutableState
import com.zenrivio.financialtrasactionmonitoring.data.Accounts

internal class DeleteBankAccountAction(
  private val deleteBankAccountInterfaceImpl: DeleteBankAccountInterfaceImpl,
  private val account: Accounts,
  private val expanded: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    // The menu is closed before the delete call, so it stays closed even if that call throws.
    expanded.setExpanded(false)
    deleteBankAccountInterfaceImpl.deleteBankAccount(account)
  }
}
