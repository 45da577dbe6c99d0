/*
 * Adapts a Kotlin lambda to a java.util.function.Predicate by delegating test to it.
 */
package com.android.mcafee.ui.notification

import java.util.function.Predicate

internal class FunctionPredicate<T>(val function: (T) -> Boolean) : Predicate<T> {
    override fun test(t: T): Boolean {
        return function.invoke(t)
    }
}
