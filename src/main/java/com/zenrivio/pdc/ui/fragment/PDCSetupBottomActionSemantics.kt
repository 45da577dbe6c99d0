/*
 * Semantics block for the setup screen's bottom action. It exposes test tags as resource ids and
 * sets a localized cancel content description, taken from the Resources it was built with.
 */
package com.zenrivio.pdc.ui.fragment

import android.content.res.Resources
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.zenrivio.pdc.ui.R

class PDCSetupBottomActionSemantics(private val resources: Resources) : Function1<SemanticsPropertyReceiver, Unit> {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
        // The string is read from resources each time the block runs; it is not cached at
        // construction.
        semantics.contentDescription = resources.getString(R.string.cancel_text)
    }
}
