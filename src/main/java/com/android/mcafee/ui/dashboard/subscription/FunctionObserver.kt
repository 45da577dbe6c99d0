package com.android.mcafee.ui.dashboard.subscription

import androidx.lifecycle.Observer

// Observer whose equality follows the wrapped function, so observing again with the same function is not duplicated
internal class FunctionObserver<P>(private val function: (P) -> Unit) : Observer<P> {

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionObserver<*> &&
                function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged( value: P) {
        function(value)
    }
}
