/*
 * Returns the key function's result for the item at index; out-of-range indices throw.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

class ItemsKeyLambda2(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
