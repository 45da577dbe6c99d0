/*
 * Draws the body of a bottom sheet that explains a threshold: a centred divider image, a title and
 * a description, then a full-width button whose click runs gotItClicked. Both texts come from the
 * view model, keyed by thresholdType. Nothing here holds state or closes the sheet; the caller's
 * callback decides what a click does. Every element gets a test tag exposed as a resource id for
 * UI tests, and the file-level opt-in is needed because testTagsAsResourceId is an experimental
 * Compose UI API.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.ShowThresholdBottomSheetViewModel

/**
 * Strings are looked up through the passed Resources rather than stringResource. thresholdType
 * goes unchanged to getTitle and getDescription, so one value chooses both texts.
 */
@Composable
fun ShowThresholdBottomSheetCompose(
    resources: Resources,
    thresholdType: String,
    viewModel: ShowThresholdBottomSheetViewModel,
    gotItClicked: () -> Unit
) {

    // Modifier order matters here: the white 18dp rounded background comes before padding, so the
    // card also covers the padded area. The horizontal padding then insets every child.
    Column(
        modifier = Modifier
            .background(
                Color.White,
                RoundedCornerShape(18.dp)
            )
            .padding(horizontal = dimensionResource(R.dimen.dashboard_padding_dp_32dp))
            .testTag("show_threshold_layout")
            .semantics(mergeDescendants = false) {
                // This flag exposes testTag values on this node and its subtree as view resource
                // ids. With mergeDescendants false, each child stays a separate semantics node
                // that tests can find on its own.
                testTagsAsResourceId = true
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Column scope's align overrides the Column's Start alignment for this image only, so only
        // the divider is centred.
        Image(
            painter = painterResource(R.drawable.ic_bottom_sheet_divider),
            contentDescription = resources.getString(R.string.bottom_sheet_divider_description),
            modifier = Modifier.align(Alignment.CenterHorizontally)
                .padding(top = dimensionResource(R.dimen.dimen_12dp))
                .testTag("show_threshold_divider")
                .semantics(mergeDescendants = false) {
                    testTagsAsResourceId = true
                }
        )
        // The title is fetched from viewModel.getTitle on every recomposition, so it follows
        // whatever that method returns for thresholdType.
        Text(
            text = viewModel.getTitle(thresholdType),
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.dimen_26dp)
                ).testTag("show_threshold_title")
                .semantics(mergeDescendants = false) {
                    testTagsAsResourceId = true
                },
            color = ns_gray_900_color,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_20sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily
        )
        // The description uses the same lookup pattern as the title. It gets a smaller top gap and
        // a lighter colour and weight.
        Text(
            text = viewModel.getDescription(thresholdType),
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.dimen_4dp)
                ).testTag("show_threshold_desc")
                .semantics(mergeDescendants = false) {
                    testTagsAsResourceId = true
                },
            color = ns_gray_800_color,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = poppinsFontFamily
        )
        // Button applies this modifier outside its own surface. The vertical padding therefore
        // works as spacing around the visible rounded button, and the minimum height counts that
        // padding too. enabled is fixed to true, so the button always accepts clicks.
        Button(
            onClick = { gotItClicked() },
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minWidth = ButtonDefaults.MinWidth,
                    minHeight = dimensionResource(R.dimen.dashboard_padding_dp_24dp)
                )
                .padding(vertical = dimensionResource(R.dimen.dashboard_padding_dp_30dp))
                .testTag("show_threshold_button")
                .semantics(mergeDescendants = false) {
                    // Tagged like the other elements so tests can find the button as a resource
                    // id.
                    testTagsAsResourceId = true
                },
            enabled = true,
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_32dp)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.primary_button_tint_color),
                contentColor = colorResource(R.color.primary_btn_text_selector),
            ),
            contentPadding = PaddingValues(
                dimensionResource(R.dimen.dimen_10dp)
            ),
        ) {
            // The label colour is set directly to white, so it takes precedence over the
            // contentColor given in buttonColors. Letter spacing turns a dimension resource's raw
            // value into sp.
            Text(
                text = resources.getString(R.string.okay_button),
                color = Color.White,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFontFamily,
                letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
