@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Represents a TestTagSetter for show no accounts
 * This object implements the functionality to set [testTagsAsResourceId] property to true
 */
object ShowNoAccountsTestTagSetter3 : (SemanticsPropertyReceiver) -> Unit {
    /**
     * This does the same as ShowNoAccountsTestTagSetter1 and ShowNoAccountsTestTagSetter2, making
     * the test tag visible as a resource id.
     */
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.testTagsAsResourceId = true
    }
}
