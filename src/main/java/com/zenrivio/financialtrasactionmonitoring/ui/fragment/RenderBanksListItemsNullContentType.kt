package com.zenrivio.financialtrasactionmonitoring.ui.fragment

// Default content type for lazy list items: none.
object RenderBanksListItemsNullContentType : (Any?) -> Void? {
    /**
     * Every item shares one null type, so all rows can reuse each other's composition.
     */
    override fun invoke(item: Any?): Void? {
        return null
    }
}
