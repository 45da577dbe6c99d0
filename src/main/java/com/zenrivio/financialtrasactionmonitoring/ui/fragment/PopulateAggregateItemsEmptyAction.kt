/*
 * A no-op action: calling it does nothing and returns Unit.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

internal object PopulateAggregateItemsEmptyAction : () -> Unit {
  override fun invoke() {}
}
