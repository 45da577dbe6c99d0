/*
 * Holds composable button content as a val in a singleton object, so one lambda instance is shared
 * rather than rebuilt at each use. The lambda renders the localized "what's new" label in white,
 * centered, semibold Open Sans with zero letter spacing.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.ui.framework.R

/**
 * The font size takes the dimension resource's numeric value and reuses it as sp, so text scaling
 * applies to it.
 */
object ComposableSingletonsVersionUpgradeBottomSheetComposeKt {
    // Content of the "what's new" outlined button
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.what_new),
            color = Color.White,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = openSansFontFamily,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center
        )
    }
}
