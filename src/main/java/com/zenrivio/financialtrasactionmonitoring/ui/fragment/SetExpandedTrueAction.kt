/*
 * Callback that passes the shared expanded state and true to setExpanded; it holds no other state.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.runtime.MutableState

internal class SetExpandedTrueAction(
  private val expanded: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    setExpanded(expanded, true)
  }
}
