package com.zenrivio.homeprotection.util

/**
 * Told which row was swiped and whether its edit action is now shown.
 */
interface OnSwipeListener {
    fun onSwipe(position: Int, isActivated: Boolean)
}
