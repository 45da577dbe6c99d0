/*
 * Builds one dropdown menu item for an account. Clicking it runs DeleteBankAccountAction with the
 * delete interface, the account and the expanded state. Its content is drawn by
 * PopulateItemsDeleteMenuItem, which uses the resources.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zenrivio.financialtrasactionmonitoring.data.Accounts

internal class PopulateItemsDropdownContent(
    private val deleteBankAccountInterfaceImpl: DeleteBankAccountInterfaceImpl,
    private val account: Accounts,
    private val expanded: MutableState<Boolean>,
    private val resources: Resources
) {
    @Composable
    fun renderDropdownContent(columnScope: ColumnScope) {
        // Each recomposition creates a new action and a new menu-item renderer, and each one
        // receives the values held by this class.
        DropdownMenuItem(
            onClick = DeleteBankAccountAction(deleteBankAccountInterfaceImpl, account, expanded),
            content = { with(PopulateItemsDeleteMenuItem(resources)) { renderDeleteMenuItem() } }
        )
    }
}
