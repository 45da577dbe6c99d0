/*
 * Wraps a callback; invoking this object simply runs that callback.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

internal class GoBackAction(
    private val goBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        goBack()
    }
}
