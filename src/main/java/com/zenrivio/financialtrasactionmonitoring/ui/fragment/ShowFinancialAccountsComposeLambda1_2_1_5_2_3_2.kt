/*
 * Holds a reusable semantics lambda with no state that turns on exposing test tags as resource ids
 * wherever it is applied.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlin.jvm.internal.Lambda

internal class ShowFinancialAccountsComposeLambda1_2_1_5_2_3_2 private constructor() : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Needs the ExperimentalComposeUiApi opt-in above; UI automation that searches by resource
        // id can then match nodes by their testTag.
        receiver.testTagsAsResourceId = true
    }
    companion object {
        @JvmField
        val instance = ShowFinancialAccountsComposeLambda1_2_1_5_2_3_2()
    }
}
