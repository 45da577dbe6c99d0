/*
 * Semantics lambda kept as a singleton that switches on the experimental testTagsAsResourceId
 * flag, so this file opts in to ExperimentalComposeUiApi.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object PopulateRowItemsTestTag4_3_2 : Function1<SemanticsPropertyReceiver, Unit> {
    public override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
        // Applies to the whole subtree below the receiver, so child test tags become resource ids
        // as well.
        `$this$semantics`.testTagsAsResourceId = true
    }
}
