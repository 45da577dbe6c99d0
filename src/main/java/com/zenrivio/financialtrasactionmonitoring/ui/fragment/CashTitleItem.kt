/*
 * Renders the cash section heading as one styled Text for a lazy list item. The string comes from
 * the Resources passed at construction, and the size and top spacing come from dimension
 * resources. The shared CashTitleTagSetter instance is attached through semantics so that the
 * "ftm_accounts_list_item_title" test tag is also exposed as a resource id.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R

internal class CashTitleItem(
    private val resources: Resources
) {

    @Composable
    fun renderCashTitle(
        item: LazyItemScope
    ) {
        val title = resources.getString(R.string.ftm_cash)
        // The dimen resolves as Dp and only its number is kept as sp, so a dimen of 18 becomes
        // 18.sp.
        val fontSize = dimensionResource(R.dimen.dashboard_textSize_18sp).value.sp
        Text(
            text =  title,
            modifier= Modifier
                .padding(top= dimensionResource(R.dimen.dimen_20dp))
                .testTag("ftm_accounts_list_item_title").semantics(properties = CashTitleTagSetter.testTagsAsResourceIdSetter),
            color = ns_title_text_color,
            fontFamily = poppinsFontFamily,
            fontWeight = FontWeight.SemiBold,
            fontSize=fontSize
        )
    }
}
