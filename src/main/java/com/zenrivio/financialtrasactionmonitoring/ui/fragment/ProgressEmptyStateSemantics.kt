/*
 * Keeps a semantics block that switches on testTagsAsResourceId for its node and all descendants.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * The experimental property requires this opt-in.
 */
@OptIn(ExperimentalComposeUiApi::class)
val ProgressEmptyStateSemantics: SemanticsPropertyReceiver.() -> Unit = {
    testTagsAsResourceId = true
}
