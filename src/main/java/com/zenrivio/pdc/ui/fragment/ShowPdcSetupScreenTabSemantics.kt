package com.zenrivio.pdc.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * handle test case related info
 */
@OptIn(ExperimentalComposeUiApi::class)
val ShowPdcSetupScreenTabSemantics: SemanticsPropertyReceiver.() -> Unit = {
    testTagsAsResourceId = true
}
