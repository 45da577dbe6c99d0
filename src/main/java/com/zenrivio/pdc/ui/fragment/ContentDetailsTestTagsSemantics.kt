/*
 * A stateless semantics block that only turns on testTagsAsResourceId, so UI tests can look up
 * test tags as resource ids.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.pdc.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Semantics lambda that exposes test tags as resource ids.
 */
object ContentDetailsTestTagsSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        receiver: SemanticsPropertyReceiver
    ) {
        // Setting this experimental property relies on the file-level opt-in above.
        receiver.testTagsAsResourceId = true
    }
}
