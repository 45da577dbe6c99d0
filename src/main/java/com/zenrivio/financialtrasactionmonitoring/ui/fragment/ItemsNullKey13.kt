/*
 * One shared function object that ignores its argument and always returns null.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

object ItemsNullKey13 : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
