/*
 * Flips a checked state and keeps two caller-owned lists in step with the new value: one of
 * account id strings and one of account names. Both lists are changed in place.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.runtime.MutableState
import com.zenrivio.financialtrasactionmonitoring.data.Accounts

@Suppress("FunctionNaming")
internal fun SetAccountsTextFieldToggleAction(
    selectedAccountIds: ArrayList<String>,
    account: Accounts,
    selectedValues: ArrayList<String>,
    isChecked: MutableState<Boolean>
) {
    // The state is flipped before the branch, so the branch acts on the new value; for example,
    // false becomes true and the account is added.
    isChecked.value = !isChecked.value
    if (isChecked.value) {
        if (!selectedAccountIds.contains(account.id.toString())) {
            selectedAccountIds.add(account.id.toString())
        }
        if (!selectedValues.contains(account.accountName)) {
            selectedValues.add(account.accountName)
        } else if (selectedAccountIds.contains(account.id.toString())) {
            selectedValues.add(account.accountName)
        }
    } else {
        // ArrayList.remove drops only the first matching string.
        if (selectedAccountIds.contains(account.id.toString())) {
            selectedAccountIds.remove(account.id.toString())
        }
        if (selectedValues.contains(account.accountName)) {
            selectedValues.remove(account.accountName)
        }
    }
}
