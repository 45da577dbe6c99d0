/*
 * Wraps a remove-account lambda as a function object that forwards each call.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

internal class AccountDetailComposeRemoveAction(
    private val removeAccount: () -> Unit
) : () -> Unit {
    override fun invoke() {
        removeAccount()
    }
}
