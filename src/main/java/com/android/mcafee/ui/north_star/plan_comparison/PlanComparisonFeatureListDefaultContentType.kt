/*
 * Content-type function that returns null for every item, so all list rows get the same content
 * type.
 */
package com.android.mcafee.ui.north_star.plan_comparison

internal object PlanComparisonFeatureListDefaultContentType : (Any?) -> Nothing? {
    @Suppress("RedundantNullableReturnType", "UNUSED_PARAMETER")
    override fun invoke(item: Any?): Nothing? = null
}
