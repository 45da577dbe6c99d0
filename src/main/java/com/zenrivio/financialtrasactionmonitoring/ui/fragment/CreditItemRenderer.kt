/*
 * Draws the credit heading of the accounts list in the same text style as the cash heading, with
 * the label read from the constructor's Resources on each composition. It differs only in its own
 * tag, its own CreditTagSemantics object and an added top padding taken from a dimension resource.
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

internal class CreditItemRenderer(private val resources: Resources) {

    /**
     * Padding comes after testTag and semantics in the chain, so the tagged node's bounds include
     * the top gap.
     */
    @Composable
    fun renderCreditItem(item: LazyItemScope) {
        val text = resources.getString(R.string.ftm_credit)
        // The test tag here gives this heading its own id, apart from the cash row;
        // the top padding separates this heading from the entries above it.
        Text(
            modifier = Modifier
                .testTag("ftm_accounts_list_credit")
                .semantics(false, CreditTagSemantics.semanticsInstance)
                .padding(top = dimensionResource(R.dimen.dimen_24dp)),
            text = text,
            color = ns_gray_900_color,
            fontSize = dimensionResource(R.dimen.textSize_18sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily,
            textAlign = TextAlign.Start
        )
    }
}
