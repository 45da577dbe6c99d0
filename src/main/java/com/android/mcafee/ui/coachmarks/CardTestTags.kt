package com.android.mcafee.ui.coachmarks

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Exposes test tags as resource ids for the coach-mark card container.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal object CardTestTags : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Stateless singleton, so one instance can be shared by every semantics block that applies it.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Lets UI Automator find nodes by their Compose test tags, which otherwise stay invisible
        // to view-based lookups.
        semantics.testTagsAsResourceId = true
    }
}
