package com.android.mcafee.navigation.handlers

/**
 * Generic navigation adapter
 */
interface NavigationAdapter {
    /**
     * Returns the outcome of the attempt; non-OK values mean a fallback flow was launched instead.
     */
    fun navigate(): NavigationStatus
}
