/*
 * Once the flag is set, the test tags of the node's descendants are reported to automation tools
 * as resource IDs.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@Suppress("FunctionNaming")
@OptIn(ExperimentalComposeUiApi::class)
internal fun SemanticsPropertyReceiver.SetAccountsTextFieldTestTagSemantics5() {
    testTagsAsResourceId = true
}
