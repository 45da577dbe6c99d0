/*
 * Draws the body of a remove-account menu entry: a 20dp square delete icon, a fixed spacer and a
 * red, semibold, centered label in a row. The caller passes the RowScope it got from a menu item.
 * The label string comes from the constructor's Resources, while drawables and dimensions resolve
 * through the current composition.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.red_expired_text_color
import com.zenrivio.financialtrasactionmonitoring.ui.R

internal class RemoveAccountMenuItem(
    private val resources: Resources,
) {
    /**
     * Must run inside composition, since painterResource and dimensionResource read composition
     * locals.
     */
    @Composable
    fun RemoveAccountMenuItemContent(
        dropdownMenuItemScope: RowScope,
    ) {
        // apply only makes the caller's RowScope the receiver of the block; the nested Row is laid
        // out as a single child of that scope.
        dropdownMenuItemScope.apply {
            // Children are centered vertically and packed from the start. The icon's null
            // description leaves the label as the only text for accessibility. The label's font
            // size reuses the dimension's Dp number as sp, so a 16.dp value becomes 16.sp.
            Row(verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                content = {
                    Image(
                        painter = painterResource(R.drawable.ic_delete_bank_account_menu_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .height(dimensionResource(R.dimen.dimen_20dp))
                            .width(dimensionResource(R.dimen.dimen_20dp))
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dashboard_padding_dp_7dp)))
                    Text(
                        text = resources.getString(R.string.remove_account),
                        color = red_expired_text_color,
                        fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = openSansFontFamily,
                        textAlign = TextAlign.Center,
                    )
                })
        }
    }
}
