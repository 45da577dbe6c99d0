/*
 * Flags a semantics receiver so that its subtree's test tags become resource ids.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.creditmonitoring.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Requires the opt-in above, because the property is experimental.
 */
internal val TestTagsAsResourceId2: (SemanticsPropertyReceiver) -> Unit = { semantics ->
    semantics.testTagsAsResourceId = true
}
