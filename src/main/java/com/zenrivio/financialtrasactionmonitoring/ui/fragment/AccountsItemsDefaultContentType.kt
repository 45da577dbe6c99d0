/*
 * Content-type function that returns null for every item.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

object AccountsItemsDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
