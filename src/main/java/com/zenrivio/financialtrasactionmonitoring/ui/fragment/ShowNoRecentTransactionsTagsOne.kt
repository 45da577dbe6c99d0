/*
 * Single-argument semantics lambda that enables testTagsAsResourceId on the receiver. Test tags on
 * the modified node and its descendants are then exposed as resource IDs; the opt-in is needed
 * because the property is experimental.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlin.jvm.internal.Lambda

internal object ShowNoRecentTransactionsTagsOne : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
