/*
 * Sorts PlanDetailsData from lowest to highest order with compareValues.
 */
package com.zenrivio.billingui.viewmodel

import com.zenrivio.billingui.PlanDetailsData

private class PlanDetailsViewModelVPNPlanListComparator<T> : Comparator<PlanDetailsData> {
    override fun compare(a: PlanDetailsData, b: PlanDetailsData): Int = compareValues(a.order, b.order)
}
