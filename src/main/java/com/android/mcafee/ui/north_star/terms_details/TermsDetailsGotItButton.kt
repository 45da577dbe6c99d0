/*
 * Supplies the text label for the "Got it" button as a RowScope extension, so it can only be
 * called from a Row-scoped content lambda such as a button's.
 */
package com.android.mcafee.ui.north_star.terms_details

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

object TermsDetailsGotItButton {
    // Label content of the "Got it" outlined button
    @Composable
    fun RowScope.renderGotItButton() {
        // Each dimension resource is read as Dp, and its raw value is reused as sp, so a dimen of
        // 16 becomes 16.sp; the resource values, not their names, decide the sizes.
        Text(
            text = stringResource(R.string.terms_details_got_it),
            color = Color.White,
            fontSize = dimensionResource(id = R.dimen.catalog_testSize_16sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily,
            letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
            lineHeight = dimensionResource(id = R.dimen.catalog_testSize_24sp).value.sp
        )
    }
}
