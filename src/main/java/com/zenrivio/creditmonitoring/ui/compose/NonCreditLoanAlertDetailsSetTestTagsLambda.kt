/*
 * Keeps one shared single-argument semantics block that sets testTagsAsResourceId on the receiver,
 * so UI automation can find nodes by their test tags as resource ids. The file-level opt-in is
 * needed because that property is experimental.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.creditmonitoring.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlin.jvm.internal.Lambda

private class NonCreditLoanAlertDetailsSetTestTagsLambda : Lambda<Unit>(1),
    Function1<SemanticsPropertyReceiver, Unit> {
    companion object {
        val setTestTagsAsResourceIdInstance = NonCreditLoanAlertDetailsSetTestTagsLambda()
    }

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
