/*
 * Ranks CarouselViewData items by ascending order value, with compareValues also handling null
 * values by putting them first.
 */
package com.zenrivio.billingui.viewmodel

import com.zenrivio.billingui.CarouselViewData

private class PlanDetailsViewModelNewAdditionalBenifitsComparator<T> : Comparator<CarouselViewData> {
    override fun compare(a: CarouselViewData, b: CarouselViewData): Int = compareValues(a.order, b.order)
}
