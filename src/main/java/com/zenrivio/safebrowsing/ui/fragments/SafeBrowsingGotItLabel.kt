/*
 * Provides a composable, callable only inside a RowScope, that draws the centered white "got it"
 * label in semibold openSansFontFamily; the dimension resource's numeric value is reused as sp, so
 * a value of 16dp becomes 16sp.
 */
package com.zenrivio.safebrowsing.ui.fragments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.openSansFontFamily
import com.zenrivio.safebrowsing.ui.R

internal object SafeBrowsingGotItLabel {
    @Composable
    fun RowScope.composeGotItLabel() {
        // Uses the Material 3 Text, while the turn-off label above uses the Material 2 one.
        Text(
            text = stringResource(id = R.string.got_it),
            color = Color.White,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = openSansFontFamily,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center
        )
    }
}
