/*
 * Draws one pager card's call-to-action caption in a row as centred white semibold text, choosing
 * the caption by page index from the card list given at construction.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.dashboard.model.DiscoverMoreCard
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R

class DiscoverMoreViewPagerCtaCaption(
    private val discoverMoreCardList: List<DiscoverMoreCard>,
    private val page: Int
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        RenderCtaCaption(rowScope)
    }

    @Composable
    fun RenderCtaCaption(rowScope: RowScope) {
        // page must be a valid index into discoverMoreCardList; an index outside 0 until size
        // throws IndexOutOfBoundsException during composition.
        val ctaCaption = discoverMoreCardList[page].cardActionDetailWithCaption.ctaCaption
        // Font size comes from a dimension resource: its dp value is read as a plain number and
        // reused as sp, so a 14dp resource gives 14.sp text that still scales with the user's font
        // setting.
        Text(
            text = ctaCaption,
            color = Color.White,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center
        )
    }
}
