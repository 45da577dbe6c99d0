/*
 * Callback that calls setExpanded with the held state and true on every invocation.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.runtime.MutableState

internal class ExpandMenuAction(private val expanded: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        setExpanded(expanded, true)
    }

}
