/*
 * Wraps a lambda as an Observer and passes each changed value to it.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
