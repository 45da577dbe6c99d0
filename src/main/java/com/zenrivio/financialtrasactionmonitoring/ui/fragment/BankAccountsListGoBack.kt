/*
 * Wraps a go-back callback as a function object and forwards each call to it unchanged.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

internal class BankAccountsListGoBack(
    private val goBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        goBack.invoke()
    }
}
