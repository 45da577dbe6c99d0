/*
 * Renders the white, semi-bold Poppins label for the retry call-to-action button.
 */
package com.android.mcafee.ui.north_star.battery_permission

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R

/**
 * Reads the same string resource as BatteryPermissionCtaLabel, so both buttons show the same text
 * and styling.
 */
internal object BatteryPermissionRetryCtaLabel {
    /**
     * Can be called only within a RowScope, such as a Row or a Material Button's content.
     */
    @Composable
    fun RowScope.renderCtaButtonLabel() {
        Text(
            text = stringResource(R.string.battery_permission_cta_btn_text),
            color = Color.White,
            fontSize = dimensionResource(R.dimen.catalog_testSize_16sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily,
            letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
            lineHeight = dimensionResource(R.dimen.catalog_testSize_24sp).value.sp
        )
    }
}
