/*
 * Gives every list index a null content type, so all account rows share one type. The items[index]
 * lookup still fails for an out-of-range index.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.data.Accounts

internal class ItemsIndexedContentType(
    private val items: List<Accounts>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
