package com.zenrivio.pdc.ui.fragment

import com.zenrivio.pdc.ui.data.States

/**
 * Key provider for indexed region items: resolves the key from each index and its item.
 */
internal class IndexedItemKey(
    private val key: (index: Int, item: States) -> Any,
    private val items: List<States>
) : (Int) -> Any {
    /**
     * Looks up the item at the same index, so index must stay within items' bounds or this throws.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
