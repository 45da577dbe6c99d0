/*
 * Each call marks the receiving semantics node so Compose reports its test tags as resource ids;
 * the property is experimental, hence the opt-in.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object ShowEmptyListTestTag1_2_1 : Function1<SemanticsPropertyReceiver, Unit> {
    public override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
        // Descendant nodes inherit this flag, so their test tags are reported as resource ids as
        // well.
        `$this$semantics`.testTagsAsResourceId = true
    }
}
