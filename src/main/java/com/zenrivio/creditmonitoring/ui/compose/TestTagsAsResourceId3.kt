/*
 * Supplies a stateless semantics lambda that exposes a subtree's test tags as resource ids.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.creditmonitoring.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@Suppress("FunctionName", "ClassName")
internal object TestTagsAsResourceId3 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {
            // The setter is experimental, hence the file-level opt-in.
            it.testTagsAsResourceId = true
    }
}
