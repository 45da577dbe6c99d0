/*
 * Content-type lookup that returns null for every valid index; out-of-range indexes throw.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

class TransactionItemContentType(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
