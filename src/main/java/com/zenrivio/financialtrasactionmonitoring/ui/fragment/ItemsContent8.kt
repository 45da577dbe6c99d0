package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.zenrivio.financialtrasactionmonitoring.data.Accounts

class ItemsContent8(
    private val items: List<Any>,
    private val resources: Resources
) {

    @Composable
    fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // Every element must be Accounts; any other type throws here.
        val item = (items[index] as Accounts)
        // Each call renders one account row using the given resources.
        return PopulateAggregateItems(resources, item)
    }
}
