/*
 * Draws the investment section heading as one semibold, start-aligned Compose Text inside a lazy
 * list item, taking its string from the held Resources and its size and top spacing from dimension
 * resources.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R

class AggregateInvestmentLabel(private val resources: Resources) {

    @Composable
    fun drawInvestmentLabel(scope: LazyItemScope) {

        val text = resources.getString(R.string.ftm_investment)
        val fontWeight = FontWeight.SemiBold
        // The dimension's numeric value is reinterpreted as sp, so a dimension resolving to 18
        // yields 18.sp text.
        val fontSize = dimensionResource(id = R.dimen.textSize_18sp).value.sp
        // The shared semantics block turns on testTagsAsResourceId, so UI tests can find this
        // heading through its test tag as a resource id.
        val modifier = Modifier
            .testTag("ftm_accounts_list_investment")
            .semantics(properties = AggregateLoansLabelSemantics)
            .padding(top = dimensionResource(id = R.dimen.dimen_24dp))
        val textAlign = TextAlign.Start
        // Holds the theme color that is passed as the text color below.
        val fontFamily = ns_gray_900_color
        Text(
            text = text,
            modifier = modifier,
            color = fontFamily,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = poppinsFontFamily,
            textAlign = textAlign
        )
    }
}
