/*
 * Renders a broker FAQ screen as a Compose Scaffold with a toolbar on top, one collapsible
 * question-and-answer block in the middle and a full-width acknowledge button at the bottom.
 * PDCBrokerFAQCompose passes the same goBack callback to both the toolbar and
 * PDCBrokerFAQBottomBar. The flags isRemoveOnly and isRemediationOn choose which question and
 * answer strings appear. One remembered boolean drives both the arrow icon and the animated
 * answer, so the two always agree. The file-wide opt-in is needed because testTagsAsResourceId,
 * set on each tagged node so its test tag is exposed as a resource id to UI automation, is an
 * experimental Compose UI API.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.pdc.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.android.mcafee.theme.ns_black_color
import com.android.mcafee.theme.ns_black_color_text
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.utils.ToolBarCompose
import com.zenrivio.sdk.pdc.helper.PDCCountry

/**
 * screenName prefixes both test tags, so "pdc_broker_faq" yields "pdc_broker_faq_button" on the
 * container and "pdc_broker_faq_go_back_button" on the button.
 */
@Composable
fun PDCBrokerFAQBottomBar(goBack: () -> Unit, screenName: String,resources: Resources) {
    // mergeDescendants is false, so the button inside keeps its own semantics node and test tag
    // instead of being folded into this container's.
    Box(
        modifier = Modifier
            .background(Color.White)
            .testTag(screenName+"_button")
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
        contentAlignment = Alignment.TopStart
    ) {
        // Padding is asymmetric, with a small gap above the button and a larger one below it. All
        // sizes come from dimension resources rather than literals.
        Column(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.common_dp_32dp),
                top = dimensionResource(id = R.dimen.common_dp_6dp),
                end = dimensionResource(id = R.dimen.common_dp_32dp),
                bottom = dimensionResource(id = R.dimen.dimen_45dp)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The button holds no state and only calls goBack. Its minimum height comes from a
            // dimension resource, while its minimum width keeps the Material default.
            Button(
                onClick = {
                    goBack.invoke()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(
                        minWidth = ButtonDefaults.MinWidth,
                        minHeight = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp)
                    )
                    .testTag(screenName+"_go_back_button")
                    .semantics(mergeDescendants = false) {
                        testTagsAsResourceId = true
                        // The spoken description reuses the visible label string, so screen
                        // readers announce the same words shown on the button.
                        contentDescription = resources.getString(R.string.btn_text_got_it)
                    },
                shape = RoundedCornerShape(
                    dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.primary_button_tint_color),
                    contentColor = colorResource(id = R.color.primary_btn_text_selector)
                ),
                contentPadding = PaddingValues(dimensionResource(id = R.dimen.dimen_10dp))
            ) {
                // The text color is fixed to white, so it does not follow the contentColor set in
                // the button colors above. Font size and letter spacing are read as Dp resources
                // and their raw value is reused as sp, so a resource value of N becomes N.sp.
                Text(
                    text = resources.getString(R.string.btn_text_got_it),
                    color = Color.White,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily,
                    letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}


/**
 * The lint check is suppressed because the Scaffold content lambda below takes no padding
 * argument.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PDCBrokerFAQCompose(resources: Resources,title:String,isRemoveOnly: Boolean,isRemediationOn:Boolean,country: PDCCountry,goBack: () -> Unit) {

    // ToolBarCompose receives the same goBack as the bottom bar. The bottom bar's screen name
    // "pdc_broker_faq" fixes its test tags.
    Scaffold(
        topBar = {
            ToolBarCompose(
                title, resources, goBack
            )
        },
        bottomBar = { PDCBrokerFAQBottomBar(goBack,"pdc_broker_faq",resources)},
        content = {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(
                        start = dimensionResource(id = R.dimen.common_dp_32dp),
                        top = dimensionResource(id = R.dimen.common_dp_32dp),
                        end = dimensionResource(id = R.dimen.common_dp_32dp)
                    )
                    .testTag("pdc_broker_faq_content")
                    .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            ) {
                // Expansion starts as true, so the answer is visible on first display. The flag is
                // held with remember in this composition, and each tap on the header row below
                // flips it.
                var visible by remember { mutableStateOf(true) }
                // Two constraint references: the heading is anchored to the parent, and the
                // expandable column is hung below the heading.
                val (heading, expandCollapse) = createRefs()
                Text(
                    text = resources.getString(R.string.pdc_broker_faq_title),
                    modifier = Modifier
                        .testTag("pdc_broker_faq_heading")
                        .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                        .constrainAs(heading) {
                            // Pins the heading to the top-start corner inside the layout's
                            // padding, making it the anchor the column links to.
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        },
                    color = ns_black_color_text,
                    fontSize = dimensionResource(R.dimen.common_sp_20sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily

                )
                // fillMaxSize lets the column take the area left below the heading.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .constrainAs(expandCollapse) {
                            start.linkTo(parent.start)
                            // Linking to heading.bottom rather than to the parent keeps the
                            // question below the heading, however many lines the heading wraps to.
                            top.linkTo(heading.bottom)
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The whole row is clickable, so a tap on either the question text or the
                    // arrow toggles visible.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(id = R.dimen.dashboard_padding_dp_8dp),
                            top = dimensionResource(id = R.dimen.dashboard_padding_dp_10dp),
                            end = dimensionResource(id = R.dimen.dashboard_padding_dp_8dp)
                        )
                        .testTag("pdc_broker_faq_expand_collapse")
                        .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                        .clickable { visible = !visible },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The question text depends only on isRemoveOnly. weight(1f, false) lets a
                        // long title use the leftover width and wrap instead of pushing the arrow
                        // out of the row, and a short title is not stretched.
                        Text(
                            text = if (isRemoveOnly) resources.getString(R.string.pdc_broker_faq_data_title) else resources.getString(R.string.pdc_broker_faq_data_s_and_r_title),
                            modifier = Modifier.weight(1f, false),
                            color = ns_primary_color,
                            fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = poppinsFontFamily,
                        )
                        // The arrow points up while expanded and down while collapsed. It reads
                        // the same visible flag as the answer below.
                        Image(
                            painter = if (visible) painterResource(R.drawable.ic_expand_arrow_up) else painterResource(
                                R.drawable.ic_arrow_down
                            ), contentDescription = "expand_icon", modifier = Modifier
                                .testTag("pdc_broker_faq_expand_collapse_icon")
                                .semantics(mergeDescendants = false) {
                                    testTagsAsResourceId = true
                                    // The description names the action a tap will perform: the
                                    // collapse text while expanded and the expand text while
                                    // collapsed.
                                    contentDescription =
                                        if (visible) resources.getString(R.string.pdc_broker_details_collapse_text) else resources.getString(
                                            R.string.pdc_broker_details_expand_text
                                        )
                                }
                                .padding(
                                    start = dimensionResource(R.dimen.dashboard_padding_dp_18dp),
                                    top = dimensionResource(R.dimen.dashboard_padding_dp_3dp),
                                    end = dimensionResource(R.dimen.dashboard_padding_dp_4dp),
                                    bottom = dimensionResource(R.dimen.dashboard_padding_dp_3dp),
                                )
                        )
                    }
                    // AnimatedVisibility animates the answer in and out when visible changes,
                    // instead of dropping it instantly.
                    AnimatedVisibility(visible) {
                        // When isRemoveOnly is true, the answer is the remove-only text whichever
                        // way isRemediationOn is set. Otherwise, remediation on selects the
                        // full-service scan-and-remove text and remediation off selects the plain
                        // scan-and-remove text.
                        Text(
                            text = if (isRemediationOn) {
                                if(isRemoveOnly) resources.getString(R.string.pdc_broker_faq_data_remove_only) else resources.getString(
                                    R.string.pdc_broker_faq_data_content_scan_and_remove_full_service
                                )
                            } else {
                                // For example, isRemediationOn false with isRemoveOnly false
                                // selects pdc_broker_faq_data_scan_and_remove. With isRemoveOnly
                                // true it selects the same remove-only string as the branch above.
                                if(isRemoveOnly) resources.getString(R.string.pdc_broker_faq_data_remove_only) else resources.getString(
                                    R.string.pdc_broker_faq_data_scan_and_remove
                                )
                            },
                            modifier = Modifier.padding(
                                start = dimensionResource(R.dimen.dashboard_padding_dp_8dp),
                                top = dimensionResource(R.dimen.dashboard_padding_dp_4dp)
                            ), color = ns_black_color,
                            fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = poppinsFontFamily
                        )
                    }

                }
            }
        }
    )
}
