/*
 * Singleton semantics lambda for AddAccountsButtonContent that sets testTagsAsResourceId to true,
 * so its test tags appear as resource IDs to tooling outside Compose.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlin.jvm.internal.Lambda

internal object AddAccountsButtonSemantics : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
