package com.zenrivio.financialtrasactionmonitoring.ui.fragment

// Supplies the key of an indexed lazy list item
private class BindTransactionsKeyLambda(private val key: (Int, Any?) -> Any, private val items: List<*>) : (Int) -> Any {
    /**
     * The item at p1 is passed to key alongside its index, so p1 must be within items.
     */
    override fun invoke(p1: Int): Any = key(p1, items[p1])
}
