package com.android.mcafee.activation.subscription

/**
 * Turns an index-and-item key function into an index-only one by fetching items[index] first.
 */
class ItemsIndexedKey(private val key: (Int, Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}
