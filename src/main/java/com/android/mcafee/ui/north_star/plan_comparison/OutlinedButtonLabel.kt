/*
 * Renders the white, semibold label of the main call-to-action button and picks both its text and
 * its font size from two inputs: whether the view model reports the advance plan as available, and
 * whether the device runs ChromeOS.
 */
package com.android.mcafee.ui.north_star.plan_comparison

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

@Composable
private fun RowScope.OutlinedButtonLabel(
    northStarPlanComparisonViewModel : NorthStarPlanComparisonViewModel,
    isChromeOs: Boolean,
    ctaButtonLineHeight: Float
) {
    // The availability check runs once for the text and again for the size, so the advance-plan
    // label is paired with the 14sp sizes and the standard label with the 17sp sizes.
    Text(text = if (northStarPlanComparisonViewModel.isMcafeePlusAdvancePlanAvailable()) {
        stringResource(id = R.string.plan_comparison_mcafee_plus_advance_button_text)
    } else {
        stringResource(id = R.string.plan_comparison_cta_button_text)
    },
        color = Color.White,
        fontSize = if (northStarPlanComparisonViewModel.isMcafeePlusAdvancePlanAvailable()) {
            if (isChromeOs) {
                dimensionResource(id = R.dimen.textSize_14sp).value.sp
            } else {
                dimensionResource(id = R.dimen.plan_comparison_textSize_14sp).value.sp
            }
        } else {
            // For example, with no advance plan on a non-ChromeOS device, the plan-comparison 17sp
            // dimension is used.
            if (isChromeOs) {
                dimensionResource(id = R.dimen.textSize_17sp).value.sp
            } else {
                dimensionResource(id = R.dimen.plan_comparison_textSize_17sp).value.sp
            }
        },
    fontWeight = FontWeight.SemiBold,
    fontFamily = poppinsFontFamily,
    letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
    lineHeight = ctaButtonLineHeight.sp)
}
