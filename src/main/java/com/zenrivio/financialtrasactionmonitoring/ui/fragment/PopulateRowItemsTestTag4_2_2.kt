/*
 * Reusable semantics block that enables testTagsAsResourceId on its receiver; the opt-in above is
 * required because that property is experimental.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object PopulateRowItemsTestTag4_2_2 : Function1<SemanticsPropertyReceiver, Unit> {
    public override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
        // The flag covers the receiver's subtree, so any nested test tag is also exposed as a
        // resource id.
        `$this$semantics`.testTagsAsResourceId = true
    }
}
