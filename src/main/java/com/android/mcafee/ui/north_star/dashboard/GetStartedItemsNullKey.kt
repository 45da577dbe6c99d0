package com.android.mcafee.ui.north_star.dashboard

/**
 * A null key tells the lazy list to fall back to keys based on each item's position.
 */
private object GetStartedItemsNullKey : Function1<Any?, Any?> {

    /** Returns `null` for every item. */
    override fun invoke(it: Any?): Any? = null
}
