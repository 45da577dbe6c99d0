/*
 * Maps between year keys and adapter positions by delegating both directions to YearAdapter, so
 * the selection keys are the year strings themselves. SCOPE_CACHED limits lookups to items the
 * RecyclerView has recently bound.
 */
package com.zenrivio.creditmonitoring.util

import androidx.recyclerview.selection.ItemKeyProvider
import com.zenrivio.creditmonitoring.ui.adapter.YearAdapter

class YearItemKeyProvider (val adapter: YearAdapter) :
    ItemKeyProvider<String>(ItemKeyProvider.SCOPE_CACHED) {

    override fun getKey(position: Int): String {
        return adapter.getItem(position)
    }

    override fun getPosition(key: String): Int {
        return adapter.getPosition(key)
    }

}
