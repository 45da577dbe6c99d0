package com.android.mcafee.identity.ui.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAdapter(private val function: (Any?) -> Unit)
    : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Equal only to an object that is both an Observer and a FunctionAdapter wrapping the same
     * function, so wrapping one lambda twice still lets removeObserver find it.
     */
    override fun equals(other: Any?): Boolean {
        val observer = other as? Observer<*>
        val funAdapter = other as? FunctionAdapter

        return if (observer != null && funAdapter != null) {
            functionDelegate == funAdapter.functionDelegate
        } else {
            false
        }
    }

    override val functionDelegate get() = function
    /**
     * Hashes the wrapped function to stay consistent with equals.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
