/*
 * Renders a static information panel for an account summary: a white, rounded column holding a
 * divider image, an illustration, a title, a description and a full-width button that calls the
 * caller's goBack callback. Text comes from the passed Resources, while sizes, drawables and
 * colors are resolved through Compose resource helpers at composition time. Every element gets a
 * test tag plus testTagsAsResourceId, so UI automation can find it by resource id. No state is
 * kept; output depends only on the two parameters and the resources. The file-level opt-in is
 * needed because testTagsAsResourceId is an experimental Compose UI API.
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
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R

/**
 * Pure display composable: the only way out is the button, which calls goBack, so the caller
 * decides what dismissing the panel means.
 */
@Composable
internal fun AccountSummaryInfoCompose(resources: Resources, goBack:() -> Unit) {
    // Background comes before padding in the chain, so the white rounded shape fills the whole
    // padded area; top padding is zero so the divider sits close to the top edge.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(dimensionResource(id = R.dimen.dimen_18dp)))
            .padding(start = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp), top = 0.dp,
                end = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp), bottom = dimensionResource(id = R.dimen.dimen_45dp))
            .testTag("account_summary_info_parent")
            .semantics {
                // Makes this node's test tag visible as a resource id to automation tools; each
                // child repeats the same step for its own tag.
                testTagsAsResourceId = true
            },

        ) {
            // The divider and the illustration use a null contentDescription, so accessibility
            // services treat them as decorative.
            Image(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = dimensionResource(id = R.dimen.dimen_12dp))
                    .testTag("account_summary_info_divider")
                    .semantics {
                        testTagsAsResourceId = true
                    },
                painter = painterResource(id = R.drawable.ic_bottom_sheet_divider), contentDescription = null
            )
            // Centered on its own through align, while the text below keeps the column's start
            // alignment.
            Image(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = dimensionResource(id = R.dimen.dimen_25dp))
                    .testTag("account_summary_info_illustration")
                    .semantics {
                        testTagsAsResourceId = true
                    },
                painter = painterResource(R.drawable.ic_illo0262),
                contentDescription = null
            )
        // Font size reuses the number of a dimension resource: dimensionResource gives a Dp, its
        // value is taken and wrapped as sp, so a value of 24 becomes 24.sp.
        Text(
            text = resources.getString(R.string.account_summary_info_title),
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dimen_21dp))
                .testTag("account_summary_info_title")
                .semantics {
                    testTagsAsResourceId = true
                },
            color =  ns_gray_900_color,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_24sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily,
        )
        // Same sizing pattern as the title, with a lighter gray and normal weight to set it apart.
        Text(
            text = resources.getString(R.string.account_summary_info_desc),
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dimen_12dp))
                .testTag("account_summary_info_desc")
                .semantics {
                    testTagsAsResourceId = true
                },
            color =  ns_gray_800_color,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = poppinsFontFamily,
        )

            // The top padding is the last modifier, so the 50dp gap after the description comes
            // after the size and tag modifiers in the chain. The test-tag node therefore includes
            // that gap in its bounds.
            Button(
                onClick = {
                    goBack()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(
                        minWidth = ButtonDefaults.MinWidth,
                        minHeight = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp)
                    )
                    .align(Alignment.CenterHorizontally)
                    .testTag("account_summary_info_got_it_btn")
                    .semantics {
                        testTagsAsResourceId = true
                    }
                    .padding(top = dimensionResource(id = R.dimen.dimen_50dp)),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ns_primary_color,
                    contentColor = colorResource(id = R.color.primary_btn_text_selector)
                ),
                contentPadding = PaddingValues(dimensionResource(id = R.dimen.dimen_10dp))
            ){
                // The explicit Color.White overrides the content color from buttonColors, so the
                // color selector resource has no effect on this label. Letter spacing comes from a
                // zero-size dimension using the same Dp-to-sp conversion as the titles.
                Text(
                    text = resources.getString(R.string.btn_text_got_it),
                    color = Color.White,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = openSansFontFamily,
                    letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
                    textAlign = TextAlign.Center,
                )
            }
    }
}
