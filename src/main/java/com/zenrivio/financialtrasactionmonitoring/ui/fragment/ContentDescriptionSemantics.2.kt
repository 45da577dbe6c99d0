@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.zenrivio.financialtrasactionmonitoring.ui.R

/**
 * Semantics block that both exposes test tags and sets a spoken label built from two strings.
 */
class ContentDescriptionSemantics(private val resources: Resources) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
        // Strings are joined with nothing between them, so any spacing must come from the
        // resources themselves.
        semantics.contentDescription =
            resources.getString(R.string.ftm_accounts) +
                    resources.getString(R.string.total_balance)
    }
}
