/*
 * Stateless object shaped as a semantics block; invoking it makes Compose report test tags as
 * resource ids, an experimental feature needing opt-in.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object PopulateRowItemsTestTag4_3_1 : Function1<SemanticsPropertyReceiver, Unit> {
    public override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
        // Every node under the receiver picks up the flag, not just the receiver itself.
        `$this$semantics`.testTagsAsResourceId = true
    }
}
