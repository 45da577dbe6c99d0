/*
 * Ignores its argument and always returns null, whatever item it receives.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

object NullItemsLambda5 : (Any) -> Nothing? {
    override fun invoke(it: Any): Nothing? = null
}
