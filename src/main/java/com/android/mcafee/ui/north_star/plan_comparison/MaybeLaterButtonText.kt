/*
 * Renders the maybe-later label as semibold text inside a button row, in a fixed blue colour, with
 * zero letter spacing and a line height supplied by the caller.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_blue_out_circle_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R

@Composable
private fun RowScope.MaybeLaterButtonText(
    isChromeOs: Boolean,
    ctaButtonLineHeight: Float
) {
    Text(
        text = stringResource(id = R.string.maybe_later),
        color = ns_blue_out_circle_color,
        fontSize = if (isChromeOs) {
            dimensionResource(id = R.dimen.textSize_14sp).value.sp
        } else {
            dimensionResource(id = R.dimen.plan_comparison_textSize_14sp).value.sp
        },
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppinsFontFamily,
        letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
        lineHeight = ctaButtonLineHeight.sp
    )
}
