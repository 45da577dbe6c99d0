/*
 * Marks a node's semantics so its test tag is reported as a resource id to UI Automator-based
 * tests.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Usable as the block argument of Modifier.semantics, with one shared instance serving every call
 * site.
 */
private object TestTagsResourceIdSecond : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
