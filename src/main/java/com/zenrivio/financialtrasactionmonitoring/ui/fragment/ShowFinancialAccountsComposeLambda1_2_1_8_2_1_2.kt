/*
 * Implements a one-argument function over SemanticsPropertyReceiver, held as a singleton, that
 * turns on publishing of test tags as resource ids.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlin.jvm.internal.Lambda

/**
 * The private constructor plus the companion instance mean callers share one object instead of
 * creating a new one for each use.
 */
internal class ShowFinancialAccountsComposeLambda1_2_1_8_2_1_2 private constructor() : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
    companion object {
        @JvmField
        val instance = ShowFinancialAccountsComposeLambda1_2_1_8_2_1_2()
    }
}
