/*
 * Function object whose invoke simply runs the wrapped no-argument callback.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

class AccountSummaryInfoClick(private val accountSummaryInfoClick: () -> Unit) : () -> Unit{
    override fun invoke() {
        return accountSummaryInfoClick()
    }
}
