/*
 * Enables testTagsAsResourceId on the given semantics receiver, which lets UI automation tools
 * find Compose test tags as view resource IDs.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal class AllAccountsListSemantics2_2_1 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }

    companion object {
        /**
         * Single reusable instance: invoke keeps no state, so every caller can share it.
         */
        val instance: AllAccountsListSemantics2_2_1 = AllAccountsListSemantics2_2_1()
    }
}
