/*
 * Renders the lazy list row at a given index by looking up that account and handing it, with the
 * Resources, to PopulateAggregateItems.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zenrivio.financialtrasactionmonitoring.data.Accounts

class AggregateItemsRowsFirst(
    private val items: List<Accounts>,
    private val resources: Resources
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws here.
        val account = items[index]
        PopulateAggregateItems(
            resources,
            account
        )
    }
}
