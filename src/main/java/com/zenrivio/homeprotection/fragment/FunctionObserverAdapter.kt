/*
 * Wraps a plain Kotlin function as a LiveData Observer, and equality follows the wrapped function
 * instance.
 */
package com.zenrivio.homeprotection.fragment

import androidx.lifecycle.Observer

/**
 * Observer adapter from functions to Observer
 */
internal class FunctionObserverAdapter<T>(private val function: (value: T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Two adapters around the same lambda instance are equal, so LiveData treats them as one
     * observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserverAdapter<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
