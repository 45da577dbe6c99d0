/*
 * Provides a semantics block that exposes test tags as resource ids.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.creditmonitoring.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Kept as one stored lambda, reused by each caller.
 */
internal val TestTagsAsResourceId1: (SemanticsPropertyReceiver) -> Unit = { semantics ->
    semantics.testTagsAsResourceId = true
}
