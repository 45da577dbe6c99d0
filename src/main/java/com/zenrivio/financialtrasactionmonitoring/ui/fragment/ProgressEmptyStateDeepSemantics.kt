/*
 * Holds a semantics block that makes testTag values in its subtree visible as resource IDs to UI
 * Automator.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * The opt-in is needed because testTagsAsResourceId is experimental.
 */
@OptIn(ExperimentalComposeUiApi::class)
val ProgressEmptyStateDeepSemantics: SemanticsPropertyReceiver.() -> Unit = {
    testTagsAsResourceId = true
}
