/*
 * Renders a white, rounded panel that explains suspicious transactions and offers one button to
 * close it. A header column stacks a divider image, an illustration, a title and a body text, and
 * a second column holds a full-width button that calls the supplied callback. All strings come
 * from the passed Resources rather than from Compose string lookups. Every element gets a test tag
 * that is exposed as a resource id, which uses an experimental API, so the opt-in is declared for
 * the whole file.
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R

/**
 * Stateless: the only output is the gotItClicked call, so the caller decides what closing the
 * panel means.
 */
@Composable
internal fun SuspiciousTransactionsDescriptionCompose(
    resources: Resources,
    gotItClicked: () -> Unit ,
) {
    // Background comes before padding so the white rounded shape also fills the padded margins.
    // There is no top padding here; the gap at the top comes from the divider image's own 12dp top
    // padding.
    Column(
        modifier = Modifier.background(
            color = Color.White,
            shape = RoundedCornerShape(size = dimensionResource(id = R.dimen.dashboard_padding_dp_18dp))
        )
            .padding(
                start = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp),
                end = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp),
                bottom = dimensionResource(id = R.dimen.dashboard_padding_dp_44dp)
            )
            .testTag("ftm_suspicious_description_layout")
            .semantics { testTagsAsResourceId = true }
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only this header column centres its children horizontally; the outer column keeps Start
        // alignment.
        Column(
            modifier = Modifier
                .testTag("ftm_suspicious_description_header")
                .semantics { testTagsAsResourceId = true }
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // contentDescription is null, so accessibility services treat the image as decorative.
            // The explicit align repeats the column's CenterHorizontally alignment.
            Image(
                painter = painterResource(id = R.drawable.ic_bottom_sheet_divider),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = dimensionResource(id = R.dimen.dimen_12dp))
                    .testTag("ftm_suspicious_description_divider_icon")
                    .semantics { testTagsAsResourceId = true }
            )

            // The size caps come before the padding, so the 18dp top padding is taken from inside
            // the 150dp limit. For example, at most 150 − 18 = 132dp of height is left for the
            // drawing itself.
            Image(
                painter = painterResource(id = R.drawable.ic_illo0309),
                contentDescription = null,
                modifier = Modifier
                    .heightIn(max = dimensionResource(R.dimen.dimen_150dp))
                    .widthIn(max = dimensionResource(R.dimen.dimen_150dp))
                    .padding(top = dimensionResource(id = R.dimen.dashboard_padding_dp_18dp))
                    .align(Alignment.CenterHorizontally)
                    .testTag("ftm_suspicious_description_icon")
                    .semantics { testTagsAsResourceId = true }
            )

            // A dimension resource gives a Dp value. Taking .value and applying .sp reuses the
            // same number as scalable text units, so a 24dp dimen becomes 24.sp and follows the
            // user's font scale.
            Text(
                text = resources.getString(R.string.what_is_suspicious_transactions),
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dimen_32dp))
                    .testTag("ftm_suspicious_description_title")
                    .semantics { testTagsAsResourceId = true },
                color = ns_gray_900_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_24sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
            )

            // Gray 800 is one step lighter than the title's gray 900, which sets the body text
            // apart from the heading.
            Text(
                text = resources.getString(R.string.what_is_suspicious_transactions_text),
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dashboard_padding_dp_12dp))
                    .testTag("ftm_suspicious_description_desc")
                    .semantics { testTagsAsResourceId = true },
                color = ns_gray_800_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = poppinsFontFamily,
            )
        }

        // This wrapper column only adds the 30dp gap between the header and the button.
        Column(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dashboard_padding_dp_30dp)),
        ){
            // The callback is wrapped in a lambda, so each click calls it once with no arguments.
            // defaultMinSize only sets a minimum, so the button can still grow to fit its text.
            // The single contentPadding value applies 10dp to every side, in place of the default
            // button padding.
            Button(
                onClick = { gotItClicked() },
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(
                        minWidth = ButtonDefaults.MinWidth,
                        minHeight = dimensionResource(R.dimen.dashboard_padding_dp_24dp)
                    )
                    .testTag("ftm_suspicious_description_button")
                    .semantics { testTagsAsResourceId = true },
                shape = RoundedCornerShape(
                    dimensionResource(R.dimen.dashboard_padding_dp_32dp)
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.primary_button_tint_color),
                    contentColor = colorResource(R.color.primary_btn_text_selector)
                ),
                contentPadding = PaddingValues(dimensionResource(R.dimen.dimen_10dp)),
            ) {

                // The explicit White colour takes precedence over the contentColor given to the
                // button colours. letterSpacing uses the same dimen-to-sp conversion as fontSize,
                // here with a zero-valued dimen.
                Text(
                    text = resources.getString(R.string.got_it),
                    modifier = Modifier
                        .testTag("ftm_suspicious_description_next_btn")
                        .semantics { testTagsAsResourceId = true },
                    color = Color.White,
                    fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = openSansFontFamily,
                    letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
