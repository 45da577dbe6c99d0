/*
 * Turns on testTagsAsResourceId for a node, so UI Automator-based tests can match its test tag as
 * a resource id.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Because it matches the SemanticsPropertyReceiver lambda type, this object can be passed directly
 * to Modifier.semantics.
 */
private object TestTagsResourceIdNext : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
