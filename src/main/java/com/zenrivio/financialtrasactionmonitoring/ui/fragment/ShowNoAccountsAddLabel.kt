/*
 * Draws the white, semi-bold "add accounts" label. It is declared as a `RowScope` extension, so it
 * can only be called inside a `Row` content lambda. The text comes from the `Resources` captured
 * at construction, and the sizes come from dimension resources.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R

/**
 * This class defines the UI elements of show no accounts
 */
class ShowNoAccountsAddLabel(private val resources: Resources) {
    /**
     *  This function creates the UI elements for show no accounts
     */
    @Composable
    fun RowScope.addAccountsLabel() {
        // `dimensionResource` returns Dp, and `.value.sp` reuses its number as sp, so 14 becomes
        // 14.sp and scales with the user's font size. Letter spacing is converted the same way.
        Text(
            modifier = Modifier,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily,
            textAlign = TextAlign.Center,
            color = Color.White,
            text = resources.getString(R.string.add_accounts),
            letterSpacing = dimensionResource(
                R.dimen.textSize_0sp ).value.sp
        )
    }
}
