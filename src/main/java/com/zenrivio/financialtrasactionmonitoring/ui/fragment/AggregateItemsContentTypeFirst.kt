package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.data.Accounts

// Maps an item index to the content type of the item at that index.
class AggregateItemsContentTypeFirst(
    private val contentType: (Accounts) -> Any?,
    private val items: List<Accounts>
) : Function1<Int, Any?> {
    /**
     * The index must be within items, or it throws. A null result means the item declares no
     * content type.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
