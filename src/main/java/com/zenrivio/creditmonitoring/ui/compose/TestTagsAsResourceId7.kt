@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.creditmonitoring.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Lets UI automation match this subtree's nodes by their test tags, read as resource ids.
 *
 * Shared singleton lambda, which avoids creating a new semantics block on every recomposition.
 */
@Suppress("FunctionName", "ClassName")
internal object TestTagsAsResourceId7 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {
            it.testTagsAsResourceId = true
    }
}
