/*
 * Turns a key function of index and item into an index-only lookup that passes `items[index]`.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

class TransactionItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}
