package com.android.mcafee.ui.coachmarks

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Exposes test tags as resource ids for the coach-mark text node.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal object TextTestTags : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Stateless singleton shared by every text node that applies it.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Exposes the text node's test tag as a resource id for UI Automator.
        semantics.testTagsAsResourceId = true
    }
}
