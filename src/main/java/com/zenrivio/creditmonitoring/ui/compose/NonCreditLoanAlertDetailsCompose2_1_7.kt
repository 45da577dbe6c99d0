/*
 * Semantics lambda object that sets testTagsAsResourceId to true on the receiver it is given, the
 * same setting Content applies inline to each tag.
 */
package com.zenrivio.creditmonitoring.ui.compose

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

private object NonCreditLoanAlertDetailsCompose2_1_7 : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
