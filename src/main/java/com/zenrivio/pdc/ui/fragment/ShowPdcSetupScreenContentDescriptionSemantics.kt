/*
 * Builds a semantics block for one text: it exposes test tags as resource IDs and sets the node's
 * content description to that text.
 */
package com.zenrivio.pdc.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * handle test case related info
 */
class ShowPdcSetupScreenContentDescriptionSemantics(private val textToDisplay: String) :
    (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(propertyReceiver: SemanticsPropertyReceiver) {
        with(propertyReceiver) {
            testTagsAsResourceId = true
            // Screen readers announce this text for the node.
            contentDescription = textToDisplay
        }
    }
}
