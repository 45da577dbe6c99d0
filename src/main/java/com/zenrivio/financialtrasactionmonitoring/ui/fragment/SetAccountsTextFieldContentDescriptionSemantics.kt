/*
 * Sets two semantics properties at once: test tags below the node become resource IDs, and the
 * node is announced with the accounts string.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.zenrivio.financialtrasactionmonitoring.ui.R

@Suppress("FunctionNaming")
@OptIn(ExperimentalComposeUiApi::class)
internal fun SemanticsPropertyReceiver.SetAccountsTextFieldContentDescriptionSemantics(resources: Resources) {
    this.testTagsAsResourceId = true
    // The string is looked up on each call, so the label follows the configuration of the
    // Resources object passed in.
    val string = resources.getString(R.string.ftm_accounts)
    contentDescription = string
}
