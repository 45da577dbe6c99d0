/*
 * Content-type function for indexed lazy items that returns null for every index.
 */
package com.android.mcafee.activation.subscription

class ItemsIndexedContentType(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
