/*
 * Renders a fixed-height white sheet with rounded corners that explains the VPN protocol setting.
 * It stacks a divider image, a bold title, a description paragraph and a full-width outlined
 * button. The description is rebuilt on each composition from four string resources, with the
 * auto-protocol word set in bold. No state is held, and the only interaction is the button, which
 * pops the caller's navigation back stack to close the sheet. Each element carries a test tag
 * exposed as a resource id so UI tests can find it.
 */
package com.zenrivio.vpn.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.vpn.ui.R

/**
 * The opt-in is needed because testTagsAsResourceId is experimental Compose UI API. The sheet must
 * be the current destination of the given controller, or the button's pop removes some other
 * screen.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun VpnProtocolBottomSheetCompose(findNavController: NavController) {
    val vpnAuto = stringResource(id = R.string.vpn_auto)
    val byDefault = stringResource(id = R.string.vpn_by_default)
    // The parts are joined as desc_1, then " auto ", then "default ", then desc_2. With strings A,
    // B, C and D this gives "A B C D", and only " B " is bold, so the resources must not carry
    // their own edge spaces or the gaps double.
    val annotatedStringClickable = buildAnnotatedString {
        append(stringResource(id = R.string.vpn_protocol_desc_1))
        withStyle(
            style = SpanStyle(
                color = Color(0xFF454545),
                fontWeight = FontWeight.Bold
            )
        ) {
            // The padding spaces sit inside the bold span, so they take its style too.
            append(" $vpnAuto ")
        }
        append("$byDefault ")
        append(stringResource(id = R.string.vpn_protocol_desc_2))
    }

    // The height is fixed by a dimension resource and the column does not scroll, so the title,
    // description and button must fit inside it. The background comes after the size so its
    // rounded white fill covers the whole fixed area.
    Column(
        modifier = Modifier
            .testTag("VpnProtocolSheet_column_parent")
            .semantics { testTagsAsResourceId = true }
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.dimen_420dp))
            .background(
                Color.White,
                RoundedCornerShape(dimensionResource(id = R.dimen.dimen_14dp))
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // This child is centred on its own, while the column's Start alignment still applies to
        // the texts and the button.
        Image(
            painterResource(id = R.drawable.ic_bottom_sheet_divider),
            contentDescription = "",
            modifier = Modifier
                .testTag("VpnProtocolSheet_image_divider_icon")
                .semantics { testTagsAsResourceId = true }
                .padding(
                    top = dimensionResource(id = R.dimen.dimen_12dp),
                    bottom = dimensionResource(id = R.dimen.dimen_8dp)
                )
                .align(Alignment.CenterHorizontally)
        )

        // The size comes from a dimension resource, and its number is reused as sp through
        // .value.sp. For example, a resource of 20 becomes 20.sp, which follows the user's font
        // scale.
        Text(
            text = stringResource(R.string.vpn_protocol_title),
            modifier = Modifier
                .testTag("VpnProtocolSheet_tv_title")
                .semantics { testTagsAsResourceId = true }
                .padding(
                    top = dimensionResource(id = R.dimen.dimen_24dp),
                    start = dimensionResource(id = R.dimen.dimen_32dp),
                    end = dimensionResource(id = R.dimen.dimen_32dp),
                    bottom = dimensionResource(id = R.dimen.dimen_8dp)
                ),
            color = Color(0xFF383434),
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_20sp).value.sp,
            fontFamily = poppinsFontFamily,
            fontWeight = FontWeight.Bold
        )

        Text(
            text = annotatedStringClickable,
            modifier = Modifier
                .testTag("VpnProtocolSheet_tv_desc")
                .semantics { testTagsAsResourceId = true }
                .padding(
                    top = dimensionResource(id = R.dimen.dimen_8dp),
                    start = dimensionResource(id = R.dimen.dimen_32dp),
                    end = dimensionResource(id = R.dimen.dimen_32dp),
                    bottom = dimensionResource(id = R.dimen.dimen_8dp)
                ),
            color = Color(0xFF454545),
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_18sp).value.sp,
            fontFamily = openSansFontFamily
        )
        
        // The height is set before the padding, so the 12 top and 12 bottom come out of the 65,
        // leaving 41 for the drawn button. Likewise the 32 on each side is taken inside the full
        // width. With zero content padding, nothing adds more inner spacing.
        OutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.dimen_65dp))
                .testTag("VpnProtocolSheet_got_it")
                .semantics { testTagsAsResourceId = true }
                .padding(
                    top = dimensionResource(id = R.dimen.dimen_12dp),
                    start = dimensionResource(id = R.dimen.dimen_32dp),
                    end = dimensionResource(id = R.dimen.dimen_32dp),
                    bottom = dimensionResource(id = R.dimen.dimen_12dp)
                ),
            onClick = {
                findNavController.popBackStack()
            },
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)),
            colors = ButtonDefaults.buttonColors(
                contentColor = Color(0xFF4258FF),
                backgroundColor = Color(0xFF4258FF)
            ),
            contentPadding = PaddingValues(dimensionResource(id = R.dimen.dimen_0dp))
        ) {

        }

    }
}
