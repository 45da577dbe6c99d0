@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Semantics lambda that makes test tags of the node and its children available
 * as resource ids.
 */
internal object TestTagsSemanticsA : (SemanticsPropertyReceiver) -> Unit {
    // This invoke method is the entry point when this object is called as a function.
    // It sets the `testTagsAsResourceId` property to true for the provided `semantics` receiver.
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Test tags become resource ids for this node and every descendant, so UI Automator tests
        // can find them; setting false would hide them again.
        semantics.testTagsAsResourceId = true // Sets the property to true
    }
}
