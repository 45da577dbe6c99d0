/*
 * Gives each lazy list item a null content type; an out-of-range index throws.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

private class BindTransactionsContentTypeLambda(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
