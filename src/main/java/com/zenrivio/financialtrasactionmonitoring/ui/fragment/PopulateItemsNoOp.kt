/*
 * Callback that does nothing when invoked, for slots that need a Function0.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

internal class PopulateItemsNoOp : Function0<Unit> {
  override fun invoke() {
    // No-op
  }
}
