/*
 * Holds no state and only enables testTagsAsResourceId on the node it receives, an experimental
 * Compose property that requires this file's opt-in.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object ShowEmptyListTestTag1_2_2 : Function1<SemanticsPropertyReceiver, Unit> {
    public override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
        // The flag spreads through the receiver's subtree, so one call covers every nested test
        // tag.
        `$this$semantics`.testTagsAsResourceId = true
    }
}
