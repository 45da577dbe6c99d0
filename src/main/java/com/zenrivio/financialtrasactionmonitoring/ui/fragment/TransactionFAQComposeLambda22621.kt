/*
 * Adapts a supplied () -> Unit so each invoke forwards one call to that callback.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

class TransactionFAQComposeLambda22621(private var gotItClick: () -> Unit ):Function0<Unit> {

    override fun invoke() {

       gotItClick();
    }
}
