/*
 * Shows a sheet-style card that tells the user an account is disconnected and offers a button to
 * reconnect it. Account details come from the Accounts argument, the bank icon address and refresh
 * time come from the view model, and the only way out is the button, which hands the same account
 * to reconnectAccountInterfaceImpl.reconnectAccountClick. Almost every element has a testTag with
 * testTagsAsResourceId enabled, so UI tests can find it by resource id. The file-wide opt-in is
 * there because testTagsAsResourceId is an ExperimentalComposeUiApi.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.android.mcafee.theme.disConnected_bottom_sheet_bg_color
import com.android.mcafee.theme.disConnected_bottom_sheet_text_color
import com.android.mcafee.theme.image_border_gray_color
import com.android.mcafee.theme.manropeFontFamily
import com.android.mcafee.theme.ns_background_gray_color
import com.android.mcafee.theme.ns_gray_700_color
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.ReconnectAccountConfirmationViewModel

/**
 * Stateless except for the remembered icon holder: the view model gives the icon and the refresh
 * text, and the interface gets the click, so the caller owns both and decides what reconnecting
 * does.
 */
@Composable
fun ReconnectAccountConfirmationCompose(
    account: Accounts, viewModel: ReconnectAccountConfirmationViewModel,
    reconnectAccountInterfaceImpl: ReconnectAccountInterfaceImpl
) {
    // remember has no keys, so the holder read on the first composition is kept for the life of
    // this call site, even if a different viewModel is passed in later; its inner value is still
    // read on every composition below.
    val bankProviderIconsValue = remember {
        viewModel.bankProviderIconsValue
    }
    // A null holder gives an empty address, so the request built below falls back to the
    // placeholder and error drawables set on it.
    val iconUrl = if (bankProviderIconsValue != null) bankProviderIconsValue.value.favicon.toString() else ""

    // The white rounded background comes before the padding, so it fills the padded area too; the
    // top padding is zero because the divider image adds its own 12dp.
    Column(
        modifier = Modifier
            .background(
                Color.White,
                RoundedCornerShape(dimensionResource(R.dimen.dimen_18dp))
            )
            .padding(
                start = dimensionResource(R.dimen.dashboard_padding_dp_32dp),
                top = 0.dp,
                end = dimensionResource(R.dimen.dashboard_padding_dp_32dp),
                bottom = dimensionResource(R.dimen.dimen_45dp)
            )
            .testTag("account_summary_info_parent")
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {

        // Centered handle graphic for the sheet; it is decorative, so it has no content
        // description.
        Image(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = dimensionResource(R.dimen.dimen_12dp))
                .testTag("remove_account_divider")
                .semantics { testTagsAsResourceId = true },
            painter = painterResource(R.drawable.ic_bottom_sheet_divider),
            contentDescription = null
        )

        // Modifier order matters: clip to a circle first, then draw the 1.5dp border and the gray
        // fill, so both follow the 45dp circle and not a square.
        Box(
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = dimensionResource(R.dimen.dimen_20dp))
                .size(dimensionResource(R.dimen.dimen_45dp))
                .clip(CircleShape)
                .border(1.5.dp, image_border_gray_color, CircleShape)
                .background(ns_background_gray_color)
        ) {
            // The SvgDecoder factory lets SVG favicons decode; the same default bank drawable
            // shows while loading and when the load fails, so the circle always shows some icon.
            val imagePainter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(iconUrl)
                    .decoderFactory(SvgDecoder.Factory())
                    .error(R.drawable.ic_ftm_bank_default_icon)
                    .placeholder(R.drawable.ic_ftm_bank_default_icon)
                    .build()
            )

            // Centered inside the circular box; the painter swaps from placeholder to loaded icon
            // as the request above finishes.
            Image(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.dimen_10dp))
                    .size(dimensionResource(R.dimen.dimen_40dp))
                    .align(Alignment.Center)
                    .testTag("ftm_setting_account_list_icon")
                    .semantics { testTagsAsResourceId = true },
                alignment = Center,
                painter = imagePainter,
                contentDescription = null
            )
        }

        // Header text is centered on its own, even though the parent column aligns to the start.
        Text(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.dimen_12dp))
                .testTag("remove_account_title")
                .align(Alignment.CenterHorizontally)
                .semantics { testTagsAsResourceId = true },
            text = account.accountName,
            color = ns_gray_900_color,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_18sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily
        )

        // Masks the account number to its last four characters. For example, provider "Bank" with
        // "12345678" shows "Bank (....5678)". A number of four characters or fewer, such as "123",
        // shows in full as "(....123)", and an empty one gives "(....)".
        Text(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.dimen_4dp))
                .testTag("remove_account_description")
                .align(Alignment.CenterHorizontally)
                .semantics { testTagsAsResourceId = true },
            text = account.providerName + " (" + "...." + (if (account.accountNumber.length > 4) {
                // takeLast(4) is only reached when the length is above 4, so it always returns
                // exactly four characters here.
                account.accountNumber.takeLast(4)
            } else {
                account.accountNumber
            }) + ")",
            color = ns_gray_800_color,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = poppinsFontFamily
        )


        // The resource string is a format pattern, and the view model's refresh time fills its
        // placeholder; String.format uses the device's default locale.
        Text(
            modifier = Modifier
                .testTag("account_summary_info_reconnect")
                .padding(top = dimensionResource(R.dimen.dimen_4dp))
                .align(Alignment.CenterHorizontally)
                .semantics { testTagsAsResourceId = true },
            text = String.format(
                LocalContext.current.getString(R.string.last_updated_text),
                viewModel.getRefreshTime(account)
            ),
            color = ns_gray_700_color,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_12sp).value.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = poppinsFontFamily
        )

        // The background comes after the padding, so the 4dp gap stays outside the colored pill;
        // wrapContentHeight lets the pill grow to the text's height.
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = dimensionResource(R.dimen.dimen_4dp))
                .align(Alignment.CenterHorizontally)
                .background(
                    disConnected_bottom_sheet_bg_color,
                    RoundedCornerShape(dimensionResource(R.dimen.dimen_16dp))
                )

        ) {
            // This padding sits inside the pill, giving 12dp sides and 2dp top and bottom around
            // the badge text.
            Text(
                modifier = Modifier
                    .align(Center)
                    .testTag("account_summary_info_reconnect")
                    .padding(
                        start = dimensionResource(R.dimen.dimen_12dp),
                        top = dimensionResource(R.dimen.dimen_2dp),
                        end = dimensionResource(R.dimen.dimen_12dp),
                        bottom = dimensionResource(R.dimen.dimen_2dp)
                    )
                    .semantics { testTagsAsResourceId = true },
                text = LocalContext.current.getString(R.string.account_disconnected_sheet_info_text),
                color = disConnected_bottom_sheet_text_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_12sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily
            )
        }
        // No align modifier here, so this title and the description below follow the column's
        // start alignment, unlike the centered header block above.
        Text(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.dimen_18dp))
                .testTag("remove_account_title")
                .semantics { testTagsAsResourceId = true },
            text = LocalContext.current.getString(R.string.account_disconnected_sheet_title),
            color = ns_gray_900_color,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_18sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily
        )
        // The description pattern is filled with the account name, so the name appears again
        // inside the sentence.
        Text(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.dimen_12dp))
                .testTag("remove_account_description")
                .semantics { testTagsAsResourceId = true },
            text = String.format(
                LocalContext.current.getString(R.string.account_disconnected_sheet_desc),
                account.accountName
            ),
            color = ns_gray_800_color,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = poppinsFontFamily
        )

        // Wraps the button so it gets its own 12dp top and 16dp bottom spacing; Arrangement.Bottom
        // only has an effect if this column is given more height than the button needs.
        Column(
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.dashboard_padding_dp_12dp),
                bottom = dimensionResource(R.dimen.dashboard_padding_dp_16dp)
            ),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {


            // Spans the full width with at least the 24dp height resource, and its click passes
            // the displayed account object straight to the interface, with no extra state kept
            // here.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(
                        minWidth = ButtonDefaults.MinWidth,
                        minHeight = dimensionResource(R.dimen.dashboard_padding_dp_24dp)
                    )
                    .testTag("remove_account_button")
                    .semantics { testTagsAsResourceId = true },
                contentPadding = PaddingValues(
                    dimensionResource(R.dimen.dimen_10dp)
                ),
                shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_32dp)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ns_primary_color,
                    contentColor = colorResource(id = R.color.primary_btn_text_selector),
                ),
                onClick = {
                    reconnectAccountInterfaceImpl.reconnectAccountClick(account)
                }
            ) {
                // The label uses a different font family from the rest of the card, and it takes
                // its color from the button's contentColor.
                Text(
                    text = LocalContext.current.getString(R.string.account_disconnected_sheet_button_text),
                    fontWeight = FontWeight.W600,
                    fontFamily = manropeFontFamily,
                    fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp
                )
            }
        }
    }
}
