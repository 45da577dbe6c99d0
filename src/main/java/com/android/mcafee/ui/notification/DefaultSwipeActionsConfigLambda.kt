package com.android.mcafee.ui.notification

/**
 * No-op callback of the default swipe actions config
 */
private object DefaultSwipeActionsConfigLambda : () -> Unit {

    /**
     * @see SwipeActionsConfig
     */
    override fun invoke() = Unit
}
