/*
 * Adapts a (Bundle?) -> Unit function to a LiveData Observer and passes on each value it receives;
 * equality and hashing follow the wrapped function.
 */
package com.android.mcafee.activation.phonenumberverification

import android.os.Bundle
import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every emitted value to the wrapped function.
 */
internal class FunctionObserver(
    private val function: (Bundle?) -> Unit
) : Observer<Bundle?>, FunctionAdapter {

    override fun onChanged(value: Bundle?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Two wrappers around equal function references, such as ::handleErrorBundle bound to the
        // same fragment, compare equal and hash alike.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
