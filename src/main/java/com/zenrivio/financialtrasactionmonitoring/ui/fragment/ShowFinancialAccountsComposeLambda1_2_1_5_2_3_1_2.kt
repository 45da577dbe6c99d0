/*
 * Supplies one shared semantics block that marks a Compose subtree so its test tags are published
 * as Android resource ids.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlin.jvm.internal.Lambda

internal class ShowFinancialAccountsComposeLambda1_2_1_5_2_3_1_2 private constructor() : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
    companion object {
        /**
         * JvmField makes instance a plain static field, and the private constructor leaves it as
         * the one object this class creates.
         */
        @JvmField
        val instance = ShowFinancialAccountsComposeLambda1_2_1_5_2_3_1_2()
    }
}
