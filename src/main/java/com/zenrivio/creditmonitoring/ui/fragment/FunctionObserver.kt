package com.zenrivio.creditmonitoring.ui.fragment

import androidx.lifecycle.Observer
import com.zenrivio.creditmonitoring.data.Alerts
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to the wrapped function.
 */
internal class FunctionObserver(private val function: (List<Alerts>) -> Unit) : Observer<List<Alerts>>, FunctionAdapter {
    override fun onChanged(value: List<Alerts>) {
        function.invoke(value)
    }

    /**
     * Exposes the wrapped function so two observers built from the same function compare equal.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two observers are equal when they wrap the same function, letting LiveData treat re-adding
     * the same lambda as a duplicate.
     *
     * Equality and hash both depend on the delegate only, so removing an observer by an equal
     * instance works.
     */
    override fun equals(other: Any?): Boolean
        = ((other is Observer<*>)
            && (other is FunctionAdapter)
                && function == other.functionDelegate)

    /**
     * Hashes the wrapped function so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
