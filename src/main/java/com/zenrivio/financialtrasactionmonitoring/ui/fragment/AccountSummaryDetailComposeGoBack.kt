/*
 * Click handler that only calls the goBack callback it was given.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

class AccountSummaryDetailComposeGoBack constructor(
    private val goBack: () -> Unit
) : Function0<Unit> {
    override fun invoke(): Unit = goBack()
}
