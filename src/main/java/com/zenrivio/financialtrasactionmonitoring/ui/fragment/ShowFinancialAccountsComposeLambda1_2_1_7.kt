/*
 * Offers one shared semantics lambda that enables resource-id exposure of Compose test tags for
 * the node it is applied to.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlin.jvm.internal.Lambda

internal class ShowFinancialAccountsComposeLambda1_2_1_7 private constructor() : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // A plain write with no reads or branches: the result does not depend on the receiver's
        // earlier state.
        receiver.testTagsAsResourceId = true
    }
    companion object {
        @JvmField
        val instance = ShowFinancialAccountsComposeLambda1_2_1_7()
    }
}
