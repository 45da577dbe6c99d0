/*
 * Turns a key function that takes an index and an item into one that takes only an index, by
 * looking up the account at that index first.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.data.Accounts

internal class ItemsIndexedKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Accounts>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
