/*
 * Stateless object used as a semantics block; each call exposes test tags as resource ids, which
 * needs the file-wide experimental opt-in.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object ShowAddAccountsTestTag1_2_1 : Function1<SemanticsPropertyReceiver, Unit> {
    public override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
        // Applies across the receiver's subtree, so every nested test tag surfaces as a resource
        // id.
        `$this$semantics`.testTagsAsResourceId = true
    }
}
