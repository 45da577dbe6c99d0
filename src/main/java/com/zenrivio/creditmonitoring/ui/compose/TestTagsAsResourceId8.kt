/*
 * Marks a semantics receiver so that test tags below it appear as resource ids.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.creditmonitoring.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@Suppress("FunctionName", "ClassName")
internal object TestTagsAsResourceId8 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {
            // Requires the experimental opt-in declared at the top of this file.
            it.testTagsAsResourceId = true
    }
}
