/*
 * Stateless semantics block that exposes Compose test tags as resource ids; the file-wide opt-in
 * is needed because that flag is experimental.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object PopulateRowItemsTestTag3 : Function1<SemanticsPropertyReceiver, Unit> {
    public override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
        // The flag applies to this node's whole subtree, so nested test tags show up as resource
        // ids too.
        `$this$semantics`.testTagsAsResourceId = true
    }
}
