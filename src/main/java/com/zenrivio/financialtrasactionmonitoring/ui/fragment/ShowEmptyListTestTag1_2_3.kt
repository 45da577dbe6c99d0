/*
 * Reusable semantics block exposing test tags as resource ids; because that flag is experimental,
 * the file opts in to ExperimentalComposeUiApi.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object ShowEmptyListTestTag1_2_3 : Function1<SemanticsPropertyReceiver, Unit> {
    public override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
        // Reaches every descendant of the receiver, so nested test tags also surface as resource
        // ids.
        `$this$semantics`.testTagsAsResourceId = true
    }
}
