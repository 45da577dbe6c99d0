/*
 * Each invocation marks the given semantics node so its test tags are exposed as resource ids, an
 * experimental property requiring the file-level opt-in.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object PopulateRowItemsTestTag4_6_1 : Function1<SemanticsPropertyReceiver, Unit> {
    public override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
        // The receiver's descendants inherit the flag, so their test tags surface as resource ids
        // too.
        `$this$semantics`.testTagsAsResourceId = true
    }
}
