/*
 * Semantics block that exposes Compose test tags as Android resource IDs; the file-level opt-in
 * permits that experimental property.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.creditmonitoring.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

private object NonCreditLoanAlertDetailsSemanticsA : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
      // The setting covers this node's descendants too, so their test tags also show as resource
      // IDs.
      semantics.testTagsAsResourceId = true
    }
  }
