/*
 * A composable row factory that a lazy list calls with an item index. It looks up the account at
 * that index. It then passes that account to PopulateBankAccountItem, along with the shared
 * resources, view model, delete handler and provider icon list. The LazyItemScope receiver is not
 * used.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringSettingBankAccountsListViewModel

internal class ItemsIndexedItemContent(
    private val items: List<Accounts>,
    private val resources: Resources,
    private val viewModel: TransactionMonitoringSettingBankAccountsListViewModel,
    private val deleteSettingInterfaceImpl: DeleteSettingInterfaceImpl,
    private val providerIconsList: List<FtmProviderIconResponse>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index picks the account and is also passed as the last argument, so the row knows
        // its own position.
        PopulateBankAccountItem(
            resources,
            items[index],
            viewModel,
            deleteSettingInterfaceImpl,
            providerIconsList,
            index
        )
    }
}
