/*
 * Singleton semantics lambda that sets the experimental testTagsAsResourceId flag on its receiver,
 * which is why the file opts in to ExperimentalComposeUiApi.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object ShowEmptyListTestTag1_1 : Function1<SemanticsPropertyReceiver, Unit> {
    public override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
        // The setting covers all descendants, so test tags below the receiver are exposed as
        // resource ids too.
        `$this$semantics`.testTagsAsResourceId = true
    }
}
