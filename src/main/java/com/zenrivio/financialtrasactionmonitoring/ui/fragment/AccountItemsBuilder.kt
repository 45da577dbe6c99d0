/*
 * Adds one lazy-list row per account: the builder is itself a function over LazyListScope, so
 * invoking it calls addAccountItems. That adds accountsDetailList.size items, each built by a new
 * AccountItemContent that gets the same account list and both selection lists and is invoked with
 * the row index.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zenrivio.financialtrasactionmonitoring.data.Accounts

class AccountItemsBuilder(
    private val accountsDetailList: List<Accounts>,
    private val selectedAccountIds: java.util.ArrayList<String>,
    private val selectedValues: java.util.ArrayList<String>
) : (LazyListScope) -> Unit {
    fun addAccountItems(lazyColumn: LazyListScope) {
        // A null key makes Compose key rows by position, so with 3 accounts the rows are 0, 1 and
        // 2, and row state follows the index if the list is reordered.
        lazyColumn.items(
            count = accountsDetailList.size,
            key = null,
            itemContent = { index ->
                AccountItemContent(
                    accountsDetailList,
                    selectedAccountIds,
                    selectedValues
                ).invoke(this, index)
            }
        )
    }

    companion object {
        /**
         * Reads and writes MutableState.value directly, so `state.flag = true` is the same as
         * `state.value = true` and triggers recomposition of its readers in the same way.
         */
        internal var MutableState<Boolean>.flag: Boolean
            get() = this.value
            set(value) {
                this.value = value
            }
    }

    override fun invoke(lazyColumn: LazyListScope) {
        addAccountItems(lazyColumn)
    }
}
