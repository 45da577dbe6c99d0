package com.android.mcafee.ui.coachmarks

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Exposes test tags as resource ids for the coach-mark image node.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal object ImageTestTags : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Stateless singleton shared by every image node that applies it.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Makes the image's test tag visible as a resource id to UI Automator lookups.
        semantics.testTagsAsResourceId = true
    }
}
