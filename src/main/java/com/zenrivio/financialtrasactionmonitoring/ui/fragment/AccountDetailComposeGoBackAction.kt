/*
 * Adapts a go-back lambda into a function object that forwards each call.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

internal class AccountDetailComposeGoBackAction(
    private val goBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        goBack()
    }
}
