/*
 * Click action that inverts the shared isChecked state, so two invocations in a row restore the
 * original value.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.runtime.MutableState

private class AgreeConditionToggleAction(private val isChecked: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        isChecked.value = !isChecked.value
    }
}
