/*
 * Stateless semantics lambda that sets testTagsAsResourceId to true so UI Automator tests can
 * select nodes below it by test tag.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object TransactionFAQComposeLambda2261 : Function1<SemanticsPropertyReceiver,Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.testTagsAsResourceId = true
    }
}
