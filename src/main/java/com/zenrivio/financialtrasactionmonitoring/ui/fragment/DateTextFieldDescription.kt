/*
 * Semantics block that exposes test tags as resource IDs and sets the node's content description.
 * The description comes from the string resource R.string.date, which is fetched from the given
 * Resources each time the block runs.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.zenrivio.financialtrasactionmonitoring.ui.R

class DateTextFieldDescription(private val resources: Resources) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
        semantics.contentDescription = resources.getString(R.string.date)
    }
}
