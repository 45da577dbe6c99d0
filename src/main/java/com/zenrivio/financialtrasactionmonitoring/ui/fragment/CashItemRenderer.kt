/*
 * Draws the cash heading of an accounts list as a single Compose Text, taking its label from the
 * Resources given to the constructor and its size from a dimension resource. The modifier tags the
 * node and, through the shared CashTagSemantics object, exposes test tags as resource ids without
 * merging child semantics.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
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

internal class CashItemRenderer(private val resources: Resources) {

    @Composable
    fun renderCashItem(item: LazyItemScope) {
        val text = resources.getString(R.string.ftm_cash)
        // The font size reads the dimen's numeric value as sp, so a dimen of 18 gives 18.sp, which
        // then follows the user's font scale.
        Text(
            modifier = Modifier
                .testTag("ftm_accounts_list_cash")
                .semantics(false, CashTagSemantics.semanticsInstance),
            text = text,
            color = ns_gray_900_color,
            fontSize = dimensionResource(R.dimen.textSize_18sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily,
            textAlign = TextAlign.Start
        )
    }
}
