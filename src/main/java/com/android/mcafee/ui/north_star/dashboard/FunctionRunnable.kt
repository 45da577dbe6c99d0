/*
 * Adapts a Kotlin no-argument function to Runnable so APIs that expect a Runnable can run it.
 */
package com.android.mcafee.ui.north_star.dashboard

class FunctionRunnable(private val function: () -> Unit) : Runnable {
    override fun run() {
        function()
    }
}
