/*
 * Draws one centered, white, semibold label with the add_accounts string, with size and letter
 * spacing taken from dimension resources, inside a row the caller supplies.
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
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R

class ShowEmptyListComposeAddAccountsText(private val resources: Resources) {

    /**
     * Must run inside composition, because dimensionResource reads composition locals; rowScope is
     * only a receiver here and adds no weight or alignment modifiers.
     */
    @Composable
    fun addAccountsText(rowScope: RowScope) {
        rowScope.run {
            Text(
                text = resources.getString(R.string.add_accounts),
                color = Color.White,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
