/*
 * Shows the empty-state line for loan accounts as gray, start-aligned semibold text sized from a
 * dimension resource. It is tagged "ftm_accounts_list_no_loan", and that tag is exposed as a
 * resource id through NoLoansTextTagSetter's shared instance.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.openSansFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R

internal class NoLoansTextItem(
    private val resources: Resources
) {

    @Composable
    fun renderNoLoansText(
        item: LazyItemScope
    ) {
        // Fetched from the constructor's Resources each time this composes.
        val title = resources.getString(R.string.ftm_no_loans_bank_accounts_text)
        // A dimen resolving to 14 becomes 14.sp, because the Dp value's number is reused
        // unchanged.
        val fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp
        // Styled the same as NoCashTextItem, with no top padding, and only the string and test tag
        // differ.
        Text(
            text =  title,
            modifier= Modifier
                .testTag("ftm_accounts_list_no_loan").semantics(properties = NoLoansTextTagSetter.testTagsAsResourceIdSetter),
            color = ns_gray_800_color,
            fontFamily = openSansFontFamily,
            fontWeight = FontWeight.SemiBold,
            fontSize=fontSize,
            textAlign = TextAlign.Start
        )
    }
}
