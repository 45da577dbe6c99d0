/*
 * Renders the content of a white, round-cornered sheet that explains aggregated accounts: a
 * centred divider graphic, a title, a description and a full-width "got it" button. All strings
 * come from the passed-in Resources. Tapping the button only invokes the caller's gotItClicked
 * callback, so dismissing the sheet is up to the caller. Every element carries a test tag exposed
 * as a resource id so that UI tests can locate it.
 */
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
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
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

/**
 * The opt-in to ExperimentalComposeUiApi is needed because the testTagsAsResourceId semantics
 * property used on each element is marked experimental in Compose UI.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
fun AggregateLearnMoreCompose(
    resources: Resources,
    gotItClicked: () -> Unit
) {
    // The horizontal padding on the column also insets every child, so the fillMaxWidth button
    // spans the card width minus that padding on both sides. Each tag is built as a shared prefix
    // plus a suffix, for example "aggregate_accounts_learn_more_layout".
    Column(
        modifier = Modifier
            .background(color = Color.White, shape = RoundedCornerShape(18.dp))
            .padding(horizontal = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp))
            .testTag("aggregate_accounts_learn_more" + "_layout")
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // align(CenterHorizontally) overrides the column's Start alignment for the divider alone,
        // while the title and description stay left-aligned.
        Image(
            painter = painterResource(id = R.drawable.ic_bottom_sheet_divider),
            contentDescription = resources.getString(R.string.bottom_sheet_divider_description),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = dimensionResource(id = R.dimen.dimen_12dp))
                .testTag("aggregate_accounts_learn_more" + "_divider")
                .semantics { testTagsAsResourceId = true }
        )
        // dimensionResource returns a Dp, and .value.sp reuses only its number as a scalable sp
        // size. For example, a dimension that resolves to 20dp gives 20f, which becomes 20.sp and
        // then follows the user's font scale.
        Text(
            text = resources.getString(R.string.what_are_these_accounts),
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dimen_20dp))
                .testTag("aggregate_accounts_learn_more" + "_title")
                .semantics { testTagsAsResourceId = true },
            color = ns_gray_900_color,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_20sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily
        )
        // The description uses the same Dp-to-sp conversion as the title, with a lighter gray and
        // normal weight, and sits 12dp-dimension below the title.
        Text(
            text = resources.getString(R.string.new_aggregate_accounts_desc),
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dimen_12dp))
                .testTag("aggregate_accounts_learn_more" + "_description")
                .semantics { testTagsAsResourceId = true },
            color = ns_gray_800_color,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = poppinsFontFamily
        )
        // The vertical padding is applied in the button's modifier chain, so it adds space above
        // and below the visible button rather than inside it. contentPadding controls the gap
        // around the label instead. The label sets Color.White itself, so that colour is used for
        // the text rather than the contentColor given in buttonColors. Letter spacing is taken
        // from a dimension with the same Dp-to-sp conversion as the other text sizes.
        Button(
            onClick = { gotItClicked() },
            enabled = true,
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)),
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minWidth = ButtonDefaults.MinWidth,
                    minHeight = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp)
                )
                .padding(
                    vertical = dimensionResource(
                        id = R.dimen.dashboard_padding_dp_30dp
                    )
                )
                .testTag("got_it_button")
                .semantics { testTagsAsResourceId = true },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.primary_button_tint_color),
                contentColor = colorResource(id = R.color.primary_btn_text_selector)
            ),
            contentPadding = PaddingValues(
                (dimensionResource(id = R.dimen.dimen_10dp))
            ),
            content = {
                Text(
                    text = resources.getString(R.string.got_it),
                    color = Color.White,
                    fontSize = (dimensionResource(id = R.dimen.dashboard_textSize_16sp)).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = openSansFontFamily,
                    letterSpacing = (dimensionResource(id = R.dimen.textSize_0sp)).value.sp,
                    textAlign = TextAlign.Center,

                    )
            }
        )
    }
}
