package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.data.Accounts

// Maps an item index to the key of the item at that index.
class AggregateItemsKeyFirst(
    private val key: (Accounts) -> Any,
    private val items: List<Accounts>
) : Function1<Int, Any> {
    /**
     * The index must be within items, or it throws IndexOutOfBoundsException. Keys must be unique
     * across the list.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
