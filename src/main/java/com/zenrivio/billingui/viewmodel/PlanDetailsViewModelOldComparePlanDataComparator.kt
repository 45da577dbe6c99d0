/*
 * Puts ComparePlanData with a smaller order ahead of larger ones, using compareValues.
 */
package com.zenrivio.billingui.viewmodel

import com.zenrivio.billingui.ComparePlanData

private class PlanDetailsViewModelOldComparePlanDataComparator<T> : Comparator<ComparePlanData> {
    override fun compare(a: ComparePlanData, b: ComparePlanData): Int = compareValues(a.order, b.order)
}
