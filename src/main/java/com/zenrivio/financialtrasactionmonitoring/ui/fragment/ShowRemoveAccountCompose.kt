/*
 * Draws a white rounded panel with a centred divider image above a single tappable row, made of an
 * icon and a red "remove account" label, which calls the caller's callback when tapped. Each
 * element carries a test tag prefixed with "remove_account" and exposes tags as resource ids, so
 * UI automation outside Compose can find them by id. The file-wide opt-in is there because
 * testTagsAsResourceId is an experimental Compose UI API.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.red_expired_text_color
import com.zenrivio.financialtrasactionmonitoring.ui.R

/**
 * The composable holds no state. The caller supplies the Resources used for the label and the
 * action to run on tap, and nothing stops repeated taps from calling it again.
 */
@Composable
  fun ShowRemoveAccountCompose(
    resources: Resources,
    removeAccount: () -> Unit
  ) { Column(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(dimensionResource(R.dimen.dimen_18dp)))
            .padding(start = dimensionResource(R.dimen.dashboard_padding_dp_32dp),
                end = dimensionResource(R.dimen.dashboard_padding_dp_32dp),
                bottom = dimensionResource(R.dimen.dimen_25dp))
            .testTag("remove_account" + "_parent")
            .semantics(false) { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Align overrides the column's Start alignment for this image only, centring it. A null
        // content description marks it as decorative for accessibility services.
        Image(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = dimensionResource(R.dimen.dimen_12dp))
                .testTag("remove_account" + "_divider")
                .semantics(false) { testTagsAsResourceId = true },
            painter = painterResource(id = R.drawable.ic_bottom_sheet_divider),
            contentDescription = null
        )
        // Clickable comes after padding, so the 20dp vertical padding lies outside the tap area.
        // The tappable span is only the icon, gap and label, because the row wraps its content.
        Row(
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.dimen_20dp))
                .clickable { removeAccount() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.dimen_20dp))
                    .width(dimensionResource(R.dimen.dimen_20dp))
                    .testTag("remove_account" + "_delete_icon")
                    .semantics(false) { testTagsAsResourceId = true },
                painter = painterResource(id = R.drawable.ic_delete_bank_account_menu_icon),
                contentDescription = null
            )
            // Gap between the icon and the label.
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dashboard_padding_dp_7dp)))
            // The size takes the raw number of the dimension resource and treats it as sp, so a
            // value of 16 becomes 16.sp and follows the user's font scale.
            Text(
                text = resources.getString(R.string.remove_account),
                modifier = Modifier
                    .testTag("remove_account" + "_remove_account")
                    .semantics(false) { testTagsAsResourceId = true },
                fontFamily = openSansFontFamily,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                color = red_expired_text_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp
            )
        }
    }
}
