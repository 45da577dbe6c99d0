package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.zenrivio.financialtrasactionmonitoring.data.Accounts

class ItemsContent4(
    private val items: List<Any>,
    private val resources: Resources
) {

    @Composable
    fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // The cast fails with ClassCastException if the list holds anything but Accounts.
        val item = (items[index] as Accounts)
        // The composable is emitted for its effect; the returned Unit is only passed through.
        return PopulateAggregateItems(resources, item)
    }
}
