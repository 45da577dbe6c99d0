/*
 * Callback a screen implements to be told whether to move to the next screen.
 */
package com.android.mcafee.ui.north_star.dashboard

interface ButtonClickListener {
    fun moveToNextScreen(nextScreen: Boolean)
}
