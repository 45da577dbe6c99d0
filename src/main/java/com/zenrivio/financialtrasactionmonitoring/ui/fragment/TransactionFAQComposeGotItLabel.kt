/*
 * Renders a centered, white, semibold "got it" text label inside a row, reading its string from
 * the supplied Resources and its sizes from dimension resources. The invoke operator lets an
 * instance be used wherever RowScope content is expected and hands the call on to
 * composeGotItLabel.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.openSansFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R

// Content of the "got it" button row on the transaction FAQ screen.
internal class TransactionFAQComposeGotItLabel(private val resources: android.content.res.Resources) {
    /**
     * Lets the object itself be called like a row content lambda.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    operator fun invoke(p1: RowScope) {
        composeGotItLabel(p1)
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun composeGotItLabel(scope: RowScope) {
        // Each dimension's numeric value is reused as an sp count, so a dimension of 16 gives
        // 16.sp.
        Text(
            text = resources.getString(R.string.got_it),
            color = Color.White,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = openSansFontFamily,
            letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
            textAlign = TextAlign.Center
        )
    }
}
