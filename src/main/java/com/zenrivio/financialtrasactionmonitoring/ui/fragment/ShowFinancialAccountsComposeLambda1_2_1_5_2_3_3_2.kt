/*
 * Provides another single-instance semantics block that, when invoked on a receiver, makes that
 * subtree's test tags show up as Android resource ids.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlin.jvm.internal.Lambda

/**
 * Because the constructor is private, callers reach it only through instance, so every use shares
 * one object.
 */
internal class ShowFinancialAccountsComposeLambda1_2_1_5_2_3_3_2 private constructor() : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
    companion object {
        @JvmField
        val instance = ShowFinancialAccountsComposeLambda1_2_1_5_2_3_3_2()
    }
}
