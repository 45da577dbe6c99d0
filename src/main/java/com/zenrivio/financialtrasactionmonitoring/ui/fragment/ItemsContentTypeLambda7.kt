/*
 * Returns contentType applied to the item at index; an index outside items throws.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

class ItemsContentTypeLambda7(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * No bounds check here, so callers must pass indices below the items size.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
