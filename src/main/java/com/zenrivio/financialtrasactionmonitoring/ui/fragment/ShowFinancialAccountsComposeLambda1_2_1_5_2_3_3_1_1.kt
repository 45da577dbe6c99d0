/*
 * Defines a function object with no fields that takes a SemanticsPropertyReceiver and acts as a
 * semantics block publishing testTag values as resource ids.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlin.jvm.internal.Lambda

/**
 * Lambda arity 1 matches the single receiver argument, and with no fields one instance can serve
 * every call site.
 */
internal class ShowFinancialAccountsComposeLambda1_2_1_5_2_3_3_1_1 private constructor() : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
    companion object {
        @JvmField
        val instance = ShowFinancialAccountsComposeLambda1_2_1_5_2_3_3_1_1()
    }
}
