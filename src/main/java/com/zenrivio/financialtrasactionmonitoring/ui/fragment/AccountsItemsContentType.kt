/*
 * Maps a list index to a content type by passing items[index] to contentType.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.data.Accounts

class AccountsItemsContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Accounts>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
