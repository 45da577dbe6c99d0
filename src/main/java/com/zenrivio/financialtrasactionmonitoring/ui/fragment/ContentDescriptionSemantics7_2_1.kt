/*
 * Semantics block that exposes test tags as resource IDs and gives the node one content
 * description built from two string resources.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.zenrivio.financialtrasactionmonitoring.ui.R

class ContentDescriptionSemantics7_2_1(private val resources: Resources) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
        // Both strings are fetched on each invoke and joined with the accounts label first and
        // nothing inserted between them.
        semantics.contentDescription =
            resources.getString(R.string.ftm_accounts) +
                resources.getString(R.string.total_balance)
    }
}
