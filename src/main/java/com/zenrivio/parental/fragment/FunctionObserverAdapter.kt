/*
 * Wraps a Kotlin function as a LiveData Observer; wrappers around the same function instance
 * compare equal and hash alike.
 */
package com.zenrivio.parental.fragment

import androidx.lifecycle.Observer

internal class FunctionObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(result: T) = function(result)

    override fun equals(other: Any?) = other is FunctionObserverAdapter<*>
            && other.function == function

    override fun hashCode() = function.hashCode()
}
