/*
 * Semantics block that exposes test tags as resource IDs and gives the node a spoken label built
 * from two string resources.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.zenrivio.financialtrasactionmonitoring.ui.R

private class ContentDescriptionSemantics(resources: Resources) : (SemanticsPropertyReceiver) -> Unit {
    private val resources=resources;

    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
        // The two strings are joined directly, with no space or separator, and are read from
        // resources at invoke time rather than at construction.
        semantics.contentDescription =
            resources.getString(R.string.ftm_accounts) + resources.getString(R.string.total_balance)
    }
}
