/*
 * Renders one gray, start-aligned message line for the investment section in a lazy list item. It
 * matches the credit message except for its label and test tag.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.openSansFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R

class NoInvestmentMessageContent(private val resources: Resources) {

    /**
     * The opt-in is required for testTagsAsResourceId, an experimental semantics property.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun LazyItemScope.renderNoInvestmentMessage() {
        // The text comes from the Resources captured at construction rather than from the
        // composition's context, so it follows whatever configuration those Resources carry.
        val text = resources.getString(R.string.ftm_no_investment_bank_accounts_text)
        val textSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value

        // With testTagsAsResourceId set, the tag is exposed as a resource id so that view-based
        // test tools can find this line.
        Text(
            text = text,
            modifier = Modifier
                .testTag("ftm_accounts_list_no_investment")
                .semantics { testTagsAsResourceId = true },
            color = ns_gray_800_color,
            fontSize = textSize.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = openSansFontFamily,
            textAlign = TextAlign.Start
        )
    }
}
