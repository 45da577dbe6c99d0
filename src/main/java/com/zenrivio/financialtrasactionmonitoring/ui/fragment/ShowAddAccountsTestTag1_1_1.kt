/*
 * Holds no state; invoking it flags the receiving node so test tags appear as resource ids, an
 * experimental property behind the file opt-in.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object ShowAddAccountsTestTag1_1_1 : Function1<SemanticsPropertyReceiver, Unit> {
    public override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
        // The flag reaches the receiver's whole subtree, so nested test tags are reported as
        // resource ids too.
        `$this$semantics`.testTagsAsResourceId = true
    }
}
