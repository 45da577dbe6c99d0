/*
 * Holds one composable RowScope content lambda, the form a Material Button content slot takes,
 * which draws the close label in black, semibold Open Sans.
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

internal object ComposableSingletonsFeedbackCompletionScreenComposeKt {
    /**
     * Font size takes the dimension resource's dp number and reinterprets it as sp, so a 14 dp
     * dimension becomes 14.sp and follows the user's font scale.
     */
    @JvmField
    var lambda_1: @Composable() RowScope.() -> Unit = {
        Text(stringResource(R.string.feedback_close_button_text), color = ns_black_color, fontSize = dimensionResource(R.dimen.textSize_14sp).value.sp, fontWeight = FontWeight.SemiBold, fontFamily = openSansFontFamily)
     }
}
