/*
 * Exposes a stateless semantics block that flags the receiving node so its testTag is readable as
 * a resource id by automation tools.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlin.jvm.internal.Lambda

internal class ShowFinancialAccountsComposeLambda1_2_1_6 private constructor() : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The assignment is idempotent, so invoking the block again or on an already flagged
        // receiver changes nothing further.
        receiver.testTagsAsResourceId = true
    }
    companion object {
        @JvmField
        val instance = ShowFinancialAccountsComposeLambda1_2_1_6()
    }
}
