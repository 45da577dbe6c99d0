/*
 * Sets testTagsAsResourceId to true on whatever semantics receiver it is given.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.creditmonitoring.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * The setter is experimental, which is why the file opts in.
 */
internal val TestTagsAsResourceId10: (SemanticsPropertyReceiver) -> Unit = { semantics ->
    semantics.testTagsAsResourceId = true
}
