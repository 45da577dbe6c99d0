/*
 * Applied through a semantics modifier, it makes test tags under the receiving node show up as
 * resource IDs. Calling it again changes nothing.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@Suppress("FunctionNaming")
@OptIn(ExperimentalComposeUiApi::class)
internal fun SemanticsPropertyReceiver.FilterTransactionBottomSheetComposeTestTagSemantics() {
    testTagsAsResourceId = true
}
