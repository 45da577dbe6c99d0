/*
 * Adapts a one-argument Kotlin function to the LiveData Observer interface by forwarding each
 * onChanged value to it. Implementing FunctionAdapter exposes the wrapped function, and equality
 * and hashing are both based on it, so an adapter is identified by the function it holds rather
 * than by the instance.
 */
package com.zenrivio.billingui.viewmodel

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function so it can be used as a LiveData observer.
private class FunctionObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    /**
     * Any Observer that is also a FunctionAdapter and wraps the same function counts as equal,
     * even if it is a different adapter instance.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && this.function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Matches equals, so equal adapters land in the same hash bucket.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
