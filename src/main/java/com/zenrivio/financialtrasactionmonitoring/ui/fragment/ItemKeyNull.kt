package com.zenrivio.financialtrasactionmonitoring.ui.fragment

// Default per-item lambda for lazy list items: always yields null.
object ItemKeyNull : (Any?) -> Any? {
    /**
     * Ignores the item and returns null.
     */
    override fun invoke(item: Any?): Any? = null
}
