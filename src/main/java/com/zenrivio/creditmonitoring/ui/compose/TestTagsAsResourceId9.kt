@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.creditmonitoring.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Test tags in this subtree stay invisible to external test tools unless this flag is set true.
 *
 * Singleton with no fields, so reusing it across screens and recompositions is always equivalent.
 */
@Suppress("FunctionName", "ClassName")
internal object TestTagsAsResourceId9 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {
            it.testTagsAsResourceId = true
    }
}
