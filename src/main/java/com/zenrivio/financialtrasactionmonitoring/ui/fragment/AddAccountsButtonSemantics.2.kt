package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

// Exposes test tags as resource ids so UI automation can find the nodes.
@OptIn(ExperimentalComposeUiApi::class)
val AddAccountsButtonSemantics: SemanticsPropertyReceiver.() -> Unit = {
    testTagsAsResourceId = true
}
