/*
 * Draws the centered, white, semi-bold Open Sans label for a view-all-alerts button, taking its
 * text and sizes from app resources.
 */
package com.zenrivio.creditmonitoring.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.openSansFontFamily
import com.zenrivio.creditmonitoring.ui.R

internal object NonCreditLoanAlertDetailsButtonLambda {
    // Text lambda 'viewAllAlertsButtonText' composable
    @Composable
    fun viewAllAlertsButtonText(scope: RowScope) {
        // The dimension resources are read as dp and their numbers are reused as sp, so a resource
        // of 16 gives 16.sp text and a resource of 0 gives no extra letter spacing.
        Text(
            text = LocalContext.current.resources.getString(R.string.view_all_alerts),
            color = Color.White,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = openSansFontFamily,
            letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
            textAlign = TextAlign.Center
        )
    }
}
