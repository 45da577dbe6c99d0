/*
 * Builds a semantics block that exposes test tags as resource ids and labels the node with a
 * localized accessibility string, read from the held Resources each time it runs.
 */
package com.zenrivio.pdc.ui.fragment

import android.content.res.Resources
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.zenrivio.pdc.ui.R
import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * Content description lambda.
 */
class HowDoesItWorkDescriptionLambda(
    private val resources: Resources
) : ((SemanticsPropertyReceiver) -> Unit) {
    /**
     * The opt-in is required because testTagsAsResourceId is experimental.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(
        receiver: SemanticsPropertyReceiver
    ) {
        receiver.testTagsAsResourceId = true
        val description = resources.getString(R.string.pdc_how_does_it_work_accessibility)
        receiver.contentDescription = description
    }
}
