/*
 * Adapts a span function taking scope, index and item into the two-argument form a lazy grid
 * calls.
 */
package com.android.mcafee.activation.subscription

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ItemsIndexedSpan(
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // The item is looked up by index, so an index outside items throws
        // IndexOutOfBoundsException.
        val item = items[index]
        return span.invoke(scope, index, item)
    }
}
