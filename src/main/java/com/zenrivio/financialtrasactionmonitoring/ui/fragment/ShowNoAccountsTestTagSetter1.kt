@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Represents a TestTagSetter for show no accounts
 * This object implements the functionality to set [testTagsAsResourceId] property to true
 */
object ShowNoAccountsTestTagSetter1 : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Setting this to true lets UI automation tools outside Compose see the test tag as a resource
     * id; it is the same as the other two setter objects.
     */
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.testTagsAsResourceId = true
    }
}
