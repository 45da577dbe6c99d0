/*
 * Wraps a goBack lambda as a no-argument function object that forwards each call.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

private class TransactionMonitoringSettingGoBack(
    private val goBack: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        goBack()
    }
}
