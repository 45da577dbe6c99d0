/*
 * Adapts a no-argument handler into a function object that simply calls it.
 */
package com.android.mcafee.ui.north_star.dashboard

class AnimationCompletionCallback(private val animCompletionHandler: () -> Unit) : () -> Unit {
    override fun invoke() {
        animCompletionHandler()
    }
}
