/*
 * Makes a node's test tags visible as resource ids, so UI Automator tests can find them.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Pass this object to Modifier.semantics, since it matches the SemanticsPropertyReceiver lambda
 * type.
 */
private object TestTagsResourceIdButton : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
