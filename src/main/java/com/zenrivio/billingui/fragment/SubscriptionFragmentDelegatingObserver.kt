package com.zenrivio.billingui.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Forwards every value to the wrapped function; two wrappers are equal when they wrap the same function.
internal class SubscriptionFragmentDelegatingObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Equality and hash both come from the wrapped function, so LiveData treats a second wrapper
     * around the same function as the observer already registered.
     */
    override fun equals(other: Any?) = (other is Observer<*>) && (other is FunctionAdapter) &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
