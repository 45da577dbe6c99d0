/*
 * Shows the centered white "link new account" label in Open Sans SemiBold, taking its text and
 * sizes from Android resources.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.android.mcafee.theme.openSansFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R

/**
 * Holds the Resources used for the label string, while the text sizes come from dimensionResource
 * in the composition.
 */
internal class AccountSummaryLinkLabel(private val resources: Resources) {

    @Composable
    fun renderLinkNewAccountLabel(rowScope :RowScope) {
        Text(
            text = resources.getString(R.string.link_new_account),
            color = Color.White,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = openSansFontFamily,
            letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
            textAlign = TextAlign.Center,
        )
    }

}
