/*
 * Stateless semantics lambda that sets testTagsAsResourceId to true. Test tags on the node it
 * modifies and on the node's descendants are then exposed as resource IDs to tooling outside
 * Compose.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlin.jvm.internal.Lambda

internal object SummaryDotsIndicatorSemantics : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
