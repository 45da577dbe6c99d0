/*
 * Draws the white, semi-bold, centred "Got it" text for a PDC info dialog. It is declared on
 * RowScope, so it can only be called from Row-scoped content such as a button's content lambda.
 */
package com.zenrivio.pdc.ui.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.pdc.ui.R

object PdcInfoDialogGotItLabel {
    @Composable
    fun RowScope.drawGotItLabel() {
        Text(
            stringResource(R.string.btn_text_got_it),
            color = Color.White,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily,
            letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
            textAlign = TextAlign.Center,
        )
    }
}
