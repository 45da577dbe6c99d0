/*
 * Stateless no-op () -> Unit, usable wherever a callback is required but nothing should happen.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

object TransactionFAQComposeLambda11 : Function0<Unit> {
    override fun invoke() {
       // Intentionally does nothing
    }
}
