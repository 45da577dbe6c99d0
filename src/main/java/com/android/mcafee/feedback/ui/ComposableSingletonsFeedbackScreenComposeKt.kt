/*
 * Holds two composable RowScope button labels for the feedback screen, close and submit. Both use
 * the same black, semibold Open Sans styling as the completion screen.
 */
package com.android.mcafee.feedback.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.android.mcafee.feedback.R
import com.android.mcafee.theme.ns_black_color
import com.android.mcafee.theme.openSansFontFamily

internal object ComposableSingletonsFeedbackScreenComposeKt {
    @JvmField
    var lambda_1: @Composable() RowScope.() -> Unit = {
        Text(stringResource(R.string.feedback_close_button_text), color = ns_black_color, fontSize = dimensionResource(R.dimen.textSize_14sp).value.sp, fontWeight = FontWeight.SemiBold, fontFamily = openSansFontFamily)
     }
    /**
     * Differs from lambda_1 only in its string resource, so if the style arguments change in one
     * lambda, change them in the other too.
     */
    @JvmField
    var lambda_2: @Composable() RowScope.() -> Unit = {
        Text(stringResource(R.string.feedback_submit_button_text), color = ns_black_color, fontSize = dimensionResource(R.dimen.textSize_14sp).value.sp, fontWeight = FontWeight.SemiBold, fontFamily = openSansFontFamily)
     }
}
