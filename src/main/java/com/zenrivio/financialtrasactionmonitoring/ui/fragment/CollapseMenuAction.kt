/*
 * No-argument callback that passes its held expanded state and false to setExpanded each time it
 * is invoked.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.runtime.MutableState

internal class CollapseMenuAction(private val expanded: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        setExpanded(expanded, false)
    }

}
