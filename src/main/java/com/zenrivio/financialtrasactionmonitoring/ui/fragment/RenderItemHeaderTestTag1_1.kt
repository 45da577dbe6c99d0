/*
 * Stateless semantics block that sets testTagsAsResourceId on its receiver; because the property
 * is experimental, the file opts in to ExperimentalComposeUiApi.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object RenderItemHeaderTestTag1_1 : Function1<SemanticsPropertyReceiver, Unit> {
    public override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
        // The setting spreads to the node's subtree, so nested test tags are exposed as resource
        // ids.
        `$this$semantics`.testTagsAsResourceId = true
    }
}
