/*
 * Supplies a reusable, stateless semantics block that can be given directly to Modifier.semantics
 * instead of an inline lambda.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Semantics block that exposes test tags as resource ids.
 */
internal object TestTagResourceIdTwo : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        // Test tags in the marked node's semantics become visible as resource ids; setting it
        // needs the experimental opt-in.
        semantics.testTagsAsResourceId = true
    }
}
