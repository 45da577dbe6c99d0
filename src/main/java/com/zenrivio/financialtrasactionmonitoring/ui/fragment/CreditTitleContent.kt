/*
 * Renders the credit section heading inside a lazy list item. It reads its label from the
 * Resources given at construction and styles it as a semibold title with a tag that UI tests can
 * find.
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

class CreditTitleContent(private val resources: Resources) {

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun LazyItemScope.renderCreditTitle() {
        val text = resources.getString(R.string.ftm_credit)
        // The dimension is read as Dp and only its number is kept, which the Text below reuses as
        // an sp font size.
        val textSize = dimensionResource(id = R.dimen.dashboard_textSize_18sp).value

        Text(
            text = text,
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dimen_20dp))
                .testTag("ftm_accounts_list_credit")
                .semantics { testTagsAsResourceId = true },
            color = ns_title_text_color,
            fontSize = textSize.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily
        )
    }
}
