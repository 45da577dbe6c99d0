/*
 * Keeps one shared zero-argument function object whose invoke does nothing, for places that need a
 * callback.
 */
package com.zenrivio.creditmonitoring.ui.compose

import kotlin.jvm.internal.Lambda

private class NonCreditLoanAlertDetailsNoOpLambda : Lambda<Unit>(0), Function0<Unit> {
    companion object {
        val noOpInstance = NonCreditLoanAlertDetailsNoOpLambda()
    }

    override fun invoke() {
        // No-op
    }
}
