/*
 * Equality and hash code follow the wrapped function instance, so two adapters built around the
 * same function object count as equal Observers.
 */
package com.zenrivio.vsm.ui.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function so it can be registered as an Observer
internal class FunctionObserverAdapter<P1>(private val function: Function1<P1, Unit>) : Observer<P1>,
    FunctionAdapter {
    override fun onChanged(p1: P1) {
        this.function.invoke(p1)
    }

    override fun equals(other: Any?): Boolean {
        // Only another Observer that is also a FunctionAdapter can compare equal.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
