/*
 * Draws the contents of a delete entry for a dropdown menu: an icon, a small gap and a red
 * semibold label, in one vertically centred row. The label text comes from the injected Resources,
 * while the icon, the sizes and the gap come from drawable and dimension resources read during
 * composition.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.Image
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

internal class PopulateItemsDeleteMenuItem(
  private val resources: Resources,
) {
  @Composable
  fun RowScope.renderDeleteMenuItem() {
    Row(verticalAlignment = Alignment.CenterVertically) {
      // Height and width use the same dimension, so the icon always stays square.
      Image(
        painter = painterResource(id = R.drawable.ic_delete_bank_account_menu_icon),
        contentDescription = "",
        modifier =
          Modifier
            .height(dimensionResource(id = R.dimen.dimen_20dp))
            .width(dimensionResource(id = R.dimen.dimen_20dp)),
      )

      Spacer(
        modifier =
          Modifier
            .width(dimensionResource(id = R.dimen.dashboard_padding_dp_7dp)),
      )

      // dimensionResource yields a Dp, so its number is reused as sp; a Dp of 16 becomes 16.sp.
      Text(
        text = resources.getString(R.string.remove_bank_account_menu_text),
        color = red_expired_text_color,
        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = openSansFontFamily,
        textAlign = TextAlign.Center,
      )
    }
  }
}
