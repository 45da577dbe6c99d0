/*
 * Exposes test tags under the receiving semantics node as resource ids.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.creditmonitoring.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * A top-level val, so all callers share one lambda.
 */
internal val TestTagsAsResourceId12: (SemanticsPropertyReceiver) -> Unit = { semantics ->
    semantics.testTagsAsResourceId = true
}
