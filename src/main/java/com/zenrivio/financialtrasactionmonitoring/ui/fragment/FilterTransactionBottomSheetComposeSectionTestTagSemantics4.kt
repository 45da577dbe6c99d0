/*
 * Its only effect is to turn on testTagsAsResourceId, and the opt-in is needed because that
 * property is an experimental API.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@Suppress("FunctionNaming")
@OptIn(ExperimentalComposeUiApi::class)
internal fun SemanticsPropertyReceiver.FilterTransactionBottomSheetComposeSectionTestTagSemantics4() {
    testTagsAsResourceId = true
}
