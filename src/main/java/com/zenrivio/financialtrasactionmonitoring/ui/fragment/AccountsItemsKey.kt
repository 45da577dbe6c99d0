/*
 * Maps a list index to a key by passing items[index] to the key function.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.data.Accounts

class AccountsItemsKey(
    private val key: (item: Any?) -> Any,
    private val items: List<Accounts>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
