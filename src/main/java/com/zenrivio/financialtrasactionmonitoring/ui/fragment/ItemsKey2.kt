/*
 * Turns a list index into an item key by applying key to items[index]; out-of-range indexes throw.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.data.Accounts

class ItemsKey2 (private val key: (item: Accounts) -> Any, private val items: List<Accounts>) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
