package com.zenrivio.financialtrasactionmonitoring.ui.fragment

// Default provider that yields null for every item.
object AggregateItemsNullSecond : Function1<Any?, Void?> {
    /**
     * Returns null for any input, including null.
     */
    override fun invoke(p1: Any?): Void? {
        return null
    }
}
