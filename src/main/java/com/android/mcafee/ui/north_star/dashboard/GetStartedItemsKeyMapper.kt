package com.android.mcafee.ui.north_star.dashboard

/**
 * Adapts a per-item key function to the index-based lookup the lazy list uses.
 */
private class GetStartedItemsKeyMapper(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>,
) : Function1<Int, Any> {

    /** Returns key for each item from items list given by index */
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
