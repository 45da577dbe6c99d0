package com.android.mcafee.ui.north_star.dashboard

/**
 * Adapts a per-item content-type function to the index-based lookup. A null type is allowed.
 */
private class GetStartedItemsContentTypeMapper(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {

    /** Returns content type for each item from items list given by index */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
