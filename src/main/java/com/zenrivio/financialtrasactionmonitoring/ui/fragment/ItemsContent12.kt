/*
 * Renders one Accounts row per index in the shape of a Compose lazy-list item callback: invoke
 * takes items[index] and passes it to PopulateItems with the resources, delete handler and
 * provider icon list given at construction.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse

class ItemsContent12(private val items: List<Accounts>, private val resources: Resources,
                     private val deleteBankAccountInterfaceImpl: DeleteBankAccountInterfaceImpl,
                     private val providerIconsList: List<FtmProviderIconResponse>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie in 0 until items.size; any other value throws
        // IndexOutOfBoundsException before anything is drawn.
        val accounts: Accounts = items[index]
        PopulateItems(resources, accounts,deleteBankAccountInterfaceImpl,providerIconsList)
    }
}
