/*
 * Turns an item-based key function into an index-based one by passing items[index] to it.
 */
package com.android.mcafee.ui.north_star.plan_comparison

internal class PlanComparisonFeatureListItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
