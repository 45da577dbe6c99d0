/*
 * Lets test tags in a subtree show up as resource ids for UI automation.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.creditmonitoring.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Writes only this one flag.
 */
internal val TestTagsAsResourceId11: (SemanticsPropertyReceiver) -> Unit = { semantics ->
    semantics.testTagsAsResourceId = true
}
