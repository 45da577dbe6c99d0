/*
 * Semantics block that exposes test tags as resource IDs and gives its node an accessibility
 * description built from two string resources, looked up again on every invocation.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.zenrivio.financialtrasactionmonitoring.ui.R

internal class FinancialTransactionDetailsComposeKtFinancialTransactionDetailsContent1522(private val resources: Resources) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
        // The two strings are joined with no separator, so values "A" and "B" yield "AB";
        // getString throws if either resource ID is missing.
        semantics.contentDescription =
            resources.getString(R.string.ftm_accounts) +
                    resources.getString(R.string.total_balance)
    }
}
