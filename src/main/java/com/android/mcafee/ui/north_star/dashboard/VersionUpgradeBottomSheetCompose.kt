/*
 * Draws a fixed-height bottom sheet panel about a version upgrade and hands the user's choice back
 * through a ButtonClickListener. A single composable stacks five elements in a top-aligned column:
 * a centered divider image, a title, a description, a filled outlined button and a centered close
 * text. Tapping the button calls moveToNextScreen(true), and tapping the close text calls
 * moveToNextScreen(false). The listener alone decides what happens next, and the composable holds
 * no state. The file-level opt-in admits the experimental Compose UI API behind
 * testTagsAsResourceId, which every element sets so its test tag is exposed as a resource id to UI
 * automation.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R

/**
 * The only input is the listener, and it is called only from the tap handlers, never during
 * composition. Recomposing the sheet therefore never triggers navigation. Everything else,
 * including strings, sizes and colors, comes from resources or fixed literals, so the sheet looks
 * the same on every call.
 */
@Composable
fun VersionUpgradeBottomSheetCompose(
    param: ButtonClickListener,
) {
    // The column height is fixed at dimen_370dp instead of wrapping its content, so any space left
    // below the close text stays empty white. The white background is clipped to a shape with all
    // four corners rounded by dimen_14dp. Horizontal alignment defaults to Start, so the title and
    // description sit at the left edge, while the divider and close text override it with
    // CenterHorizontally. Font sizes take the numeric value of a dimension resource and
    // reinterpret it as sp. For example, if dashboard_textSize_20sp resolves to 20dp, the title is
    // drawn at 20.sp and so follows the user's font scale.
    Column(
        modifier = Modifier.testTag("version_upgrade_bottom_sheet_column_parent")
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dimen_370dp))
            .background(
                color = Color.White,
                shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_14dp)),
            ), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Divider
        Image(
            painter = painterResource(id = R.drawable.ic_bottom_sheet_divider),
            contentDescription = "",
            modifier = Modifier
                .testTag("version_upgrade_bottom_sheet_image_divider_icon")
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                .padding(
                    top = dimensionResource(R.dimen.dimen_12dp),
                    bottom = dimensionResource(R.dimen.dimen_8dp),
                )
                .align(
                    Alignment.CenterHorizontally
                )
        )

        //Title
        Text(
            text = stringResource(id = R.string.version_upgrade_tv_title),
            modifier = Modifier
                .testTag("version_upgrade_bottom_sheet_tv_title")
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                .padding(
                    start = dimensionResource(R.dimen.dimen_32dp),
                    top = dimensionResource(R.dimen.dimen_24dp),
                    bottom = dimensionResource(R.dimen.dimen_8dp),
                    end = dimensionResource(R.dimen.dimen_32dp),
                ),
            color = Color(0xFF383434),
            fontSize = dimensionResource(R.dimen.dashboard_textSize_20sp).value.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = poppinsFontFamily
        )

        //Description
        Text(
            text = stringResource(id = R.string.version_upgrade_tv_desc),
            modifier = Modifier
                .testTag("version_upgrade_bottom_sheet_tv_desc")
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                .padding(
                    start = dimensionResource(R.dimen.dimen_32dp),
                    top = dimensionResource(R.dimen.dimen_8dp),
                    bottom = dimensionResource(R.dimen.dimen_8dp),
                    end = dimensionResource(R.dimen.dimen_32dp),
                ),
            color = Color(0xFF454545),
            fontSize = dimensionResource(R.dimen.dashboard_textSize_18sp).value.sp,
            fontFamily = openSansFontFamily,
        )

        //Btn
        OutlinedButton(
            onClick = { param.moveToNextScreen(true) },
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dimen_65dp))
                .testTag("version_upgrade_bottom_sheet_what_is_new_btn")
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                .padding(
                    top = dimensionResource(R.dimen.dimen_12dp),
                    bottom = dimensionResource(R.dimen.dimen_8dp),
                    start = dimensionResource(R.dimen.dimen_32dp),
                    end = dimensionResource(R.dimen.dimen_32dp),
                ),
            shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_32dp)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFF4258FF),
                contentColor = Color(0xFF4258FF)
            ),
            contentPadding = PaddingValues(dimensionResource(R.dimen.dimen_0dp)),
        ) {
        }

        //Close Btn
        Text(
            text = stringResource(id = R.string.contact_suppor_bottom_sheet_close_button),
            modifier = Modifier
                .testTag("version_upgrade_bottom_sheet_close_btn")
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                .padding(
                    start = dimensionResource(R.dimen.dimen_32dp),
                    top = dimensionResource(R.dimen.dimen_12dp),
                    bottom = dimensionResource(R.dimen.dimen_8dp),
                    end = dimensionResource(R.dimen.dimen_32dp),
                )
                .align(
                    Alignment.CenterHorizontally
                )
                .clickable {
                    // Passing false marks a dismissal, as opposed to true from the button above.
                    // Because clickable comes after padding in the modifier chain, only the text's
                    // own bounds inside the 32/12/8/32 dp padding respond to taps, not the padding
                    // around it.
                    param.moveToNextScreen(false)
                },
            color = Color(0xFF4258FF),
            fontSize = dimensionResource(R.dimen.dashboard_textSize_18sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = openSansFontFamily,
            textAlign = TextAlign.Center
        )
    }
}
