/*
 * Packages a semantics block as a singleton; applying it sets the flag that lets UI tests find
 * this subtree's tagged nodes by resource id.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlin.jvm.internal.Lambda

internal class ShowFinancialAccountsComposeLambda1_2_1_8_1 private constructor() : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
    companion object {
        /**
         * JvmField exposes instance as a static field rather than a getter; it is created once,
         * when the companion initializes.
         */
        @JvmField
        val instance = ShowFinancialAccountsComposeLambda1_2_1_8_1()
    }
}
