/*
 * Renders the investment section heading inside a lazy list item, styled the same way as the
 * credit heading apart from its label and test tag.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R

class InvestmentTitleContent(private val resources: Resources) {

    /**
     * The opt-in covers testTagsAsResourceId, which is marked experimental.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun LazyItemScope.renderInvestmentTitle() {
        // The label comes from the Resources passed in at construction, not from the composition's
        // own context.
        val text = resources.getString(R.string.ftm_investment)
        val textSize = dimensionResource(id = R.dimen.dashboard_textSize_18sp).value

        // Top padding spaces the heading from the item above, and testTagsAsResourceId lets
        // view-based test tools see the tag as a resource id.
        Text(
            text = text,
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dimen_20dp))
                .testTag("ftm_accounts_list_investment")
                .semantics { testTagsAsResourceId = true },
            color = ns_title_text_color,
            fontSize = textSize.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily
        )
    }
}
