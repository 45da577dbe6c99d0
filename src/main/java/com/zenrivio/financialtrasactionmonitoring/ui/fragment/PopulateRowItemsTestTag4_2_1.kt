/*
 * Holds no state: each call flags the receiving semantics node so test tags surface as resource
 * ids, which requires the experimental opt-in.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object PopulateRowItemsTestTag4_2_1 : Function1<SemanticsPropertyReceiver, Unit> {
    public override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
        // Descendants inherit this flag, so one call covers every tagged node beneath the
        // receiver.
        `$this$semantics`.testTagsAsResourceId = true
    }
}
