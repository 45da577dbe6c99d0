/*
 * Singleton semantics lambda that turns on testTagsAsResourceId, an experimental Compose flag,
 * hence the ExperimentalComposeUiApi opt-in covering this file.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object PopulateRowItemsTestTag4_1_1 : Function1<SemanticsPropertyReceiver, Unit> {
    public override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
        // The setting reaches every descendant node, so child test tags are reported as resource
        // ids as well.
        `$this$semantics`.testTagsAsResourceId = true
    }
}
