/*
 * Reusable semantics block that switches on testTagsAsResourceId; the ExperimentalComposeUiApi
 * opt-in is needed because that property is still experimental.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object ShowAddAccountsTestTag1_1_2 : Function1<SemanticsPropertyReceiver, Unit> {
    public override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
        // Child nodes inherit the flag, so their test tags become resource ids along with the
        // receiver's.
        `$this$semantics`.testTagsAsResourceId = true
    }
}
