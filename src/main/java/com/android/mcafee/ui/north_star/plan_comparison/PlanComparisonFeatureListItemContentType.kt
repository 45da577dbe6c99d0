/*
 * Turns an item-based content-type function into the index-based form by first looking up
 * items[index].
 */
package com.android.mcafee.ui.north_star.plan_comparison

internal class PlanComparisonFeatureListItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
