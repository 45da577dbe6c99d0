/*
 * Builds a Compose intro screen: a Scaffold with a fixed bottom bar holding one full-width button,
 * above a scrollable body with an illustration, a heading and two checkmarked
 * title-and-description blocks. The isRemediationOn flag picks between two sets of string
 * resources for the block texts. The seeResults callback is passed from PDCIntroModelCompose
 * through PDCIntroBottomBar into PDCIntroShowBottomAction, where it becomes the button's onClick.
 * Every test tag is the screen name plus a fixed suffix, and testTagsAsResourceId lets UI
 * automation find those tags as resource ids. Opting in once at file level covers the experimental
 * Compose UI APIs used below.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.pdc.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.android.mcafee.theme.ns_black_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.pdc.ui.R

/**
 * Wraps the action button in a white Box so the bottom bar does not show through to the body. The
 * tag is screenName plus "_button", so "pdc_intro_model" gives "pdc_intro_model_button".
 */
@Composable
fun PDCIntroBottomBar(
    resource: Resources,
    screenName: String,
    seeResults: () -> Unit
) {
    Box(
        modifier = Modifier
            .background(
                color = Color.White
            ).testTag(screenName + "_button")
            .semantics {
                // Exposes this tag, and the tags set in this subtree, as resource ids for
                // automation tools that cannot read Compose test tags directly.
                testTagsAsResourceId = true
            }

    ) {
        PDCIntroShowBottomAction(resource, screenName, seeResults)

    }
}

/**
 * Only the bottom inset from the Scaffold padding is applied below, and this suppression silences
 * the lint check on the Scaffold content padding.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PDCIntroModelCompose(
    resource: Resources,
    isRemediationOn: Boolean,
    seeResults: () -> Unit
) {
    // The body scrolls on its own while the bottom bar stays fixed. The bar's height comes back as
    // bottom padding, and that padding is applied after verticalScroll. It therefore pads the
    // scrolled content, so the last description can scroll up clear of the bar.
    Scaffold(
        bottomBar = {
            PDCIntroBottomBar(
                resource,
                "pdc_intro_model",
                seeResults
            )

        }) { padding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .testTag("pdc_intro_model_setup_layout")
                .semantics {
                    testTagsAsResourceId = true
                }
                .padding(bottom = padding.calculateBottomPadding())
        ) {
            // Passes the same "pdc_intro_model" prefix that the bottom bar receives, so body and
            // bar tags share one naming scheme.
            ShowContentsScreen(
                "pdc_intro_model",
                resource,
                seeResults,
                isRemediationOn
            )
        }
    }

}

/**
 * Draws the rounded "see results" button inside fixed side and bottom margins from dimension
 * resources, and invokes seeResults on every tap.
 */
@Composable
fun PDCIntroShowBottomAction(
    resource: Resources,
    screenName: String,
    seeResults: () -> Unit
) {

    Column(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.common_dp_32dp),
                top = dimensionResource(R.dimen.common_dp_6dp),
                end = dimensionResource(R.dimen.common_dp_32dp),
                bottom = dimensionResource(R.dimen.common_dp_35dp),
            )
    ) {
        // defaultMinSize only sets a floor: the Material minimum width and a minimum height from a
        // dimension. The button can still grow if the label needs more room.
        Button(
            onClick = { seeResults() },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .defaultMinSize(
                        minWidth = ButtonDefaults.MinWidth,
                        minHeight = dimensionResource(R.dimen.dashboard_padding_dp_24dp)
                    )
                    .testTag(screenName + "_see_result_button")
                    .semantics {
                        testTagsAsResourceId = true
                        // Sets the accessibility label from the same string resource as the
                        // visible text, so screen readers announce the button's visible wording.
                        contentDescription = resource.getString(R.string.see_results)
                    },
            shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_32dp)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.primary_button_tint_color),
                contentColor = colorResource(R.color.primary_btn_text_selector)
            ),
            contentPadding = PaddingValues(dimensionResource(R.dimen.dimen_10dp)),
        ) {
            // The explicit Color.White on this Text takes precedence over the contentColor from
            // ButtonDefaults. Font size and letter spacing reuse the numeric value of the Dp
            // returned for each dimension as an sp value.
            Text(
                text = resource.getString(R.string.see_results),
                color = Color.White,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
                textAlign = TextAlign.Center
            )
        }
    }

}

/**
 * Lays out the scrollable intro body. isRemediationOn switches both block titles, the first
 * description and the format string of the second description to their full-service variants.
 */
@Composable
fun ShowContentsScreen(
    screenName: String,
    resource: Resources,
    seeResults: () -> Unit,
    isRemediationOn: Boolean
) {

    ConstraintLayout(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(
                color = Color.White
            )
            .padding(
                start = dimensionResource(R.dimen.common_dp_32dp),
                end = dimensionResource(R.dimen.common_dp_32dp)
            )
            .testTag(screenName + "_content")
            .semantics {
                testTagsAsResourceId = true
            }
    ) {
        // Only the header reference is given constraints. The Column below carries all the visible
        // content.
        val (header, _) = createRefs()
        // The button label is substituted into the description's format string, so the second
        // description quotes the button's exact wording.
        val btnText = resource.getString(R.string.see_results)
        val introTitle =
            if (isRemediationOn) {
                resource.getString(R.string.intro_model_dec2_full_service, btnText)
            } else {
                resource.getString(R.string.intro_model_dec2, btnText)
            }
        // indexOf finds only the first occurrence of the label, so only that occurrence is made
        // bold. Example: if the label has 11 characters and starts at index 20, the bold span
        // covers indices 20 up to 31, with the end exclusive.
        val btnStartIndex = introTitle.indexOf(btnText)

        // The text keeps the whole formatted description, and a single SemiBold span is laid over
        // the label's range.
        val introTitle1 =
            AnnotatedString(
                text = introTitle,
                spanStyles =
                listOf(
                    AnnotatedString.Range(
                        SpanStyle(
                            fontWeight = FontWeight.SemiBold
                        ),
                        btnStartIndex,
                        btnStartIndex + btnText.length
                    )
                )
            )

        // Pins the content column to the parent's top-start corner and fills the width, so the
        // centred items below are centred against the padded content area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(header)
                {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .testTag(screenName + "_header")
                .semantics {
                    testTagsAsResourceId = true
                }
        ) {
            // With a null contentDescription the illustration is treated as decorative and is
            // skipped by accessibility services.
            Image(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.dimen_42dp))
                    .align(Alignment.CenterHorizontally)
                    .testTag(screenName + "_icon")
                    .semantics {
                        testTagsAsResourceId = true
                    },
                painter = painterResource(id = R.drawable.ic_illo0178),
                contentDescription = null
            )
            Text(
                text = resource.getString(R.string.intro_model_screen_heading),
                color = ns_title_text_color,
                fontFamily = poppinsFontFamily,
                fontWeight = FontWeight.SemiBold,
                fontSize = dimensionResource(R.dimen.common_sp_24sp).value.sp,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.dimen_24dp))
                    .testTag(screenName + "_heading")
                    .semantics {
                        testTagsAsResourceId = true
                    },
                textAlign = TextAlign.Center
            )

            // First block: a checkmark and a title side by side, vertically centred, placed a
            // fixed distance below the heading.
            Row(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.dimen_27dp))
                    .testTag(screenName + "_info"),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Aligning the checkmark to the Row's top keeps it level with the first line when
                // the title wraps over several lines.
                Image(
                    painter = painterResource(R.drawable.ic_action_done),
                    contentDescription = "",
                    alignment = Alignment.Center,
                    modifier = Modifier
                        .align(Alignment.Top)
                        .testTag(screenName + "_action_done")
                        .semantics {
                            testTagsAsResourceId = true
                        }
                )
                // Fixed 8dp gap between the checkmark and the title text.
                Spacer(modifier = Modifier.width(8.dp))

                Text(
                    text =
                    if (isRemediationOn) {
                        resource.getString(R.string.intro_model_title1_full_service)
                    } else {
                        resource.getString(R.string.intro_model_title1)
                    },
                    style = TextStyle(
                        color = ns_gray_900_color,
                        fontFamily = poppinsFontFamily,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp
                    ),
                    modifier = Modifier
                        .testTag(screenName + "_info_text")
                        .semantics {
                            testTagsAsResourceId = true
                        }
                )
            }

            // Plain description under the first title. Its full-service or standard variant
            // follows the same flag as the title above it.
            Text(
                text = if (isRemediationOn) { resource.getString(R.string.intro_model_dec1_full_service) } else { resource.getString(R.string.intro_model_dec1) },
                style = TextStyle(
                    color = ns_black_color,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.Normal,
                    fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp
                ),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.dimen_14dp))
                    .testTag(screenName + "_info_desc")
                    .semantics {
                        testTagsAsResourceId = true
                    },
            )
            // Show second block
            Row(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.dimen_40dp))
                    .testTag(screenName + "_info"),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_action_done),
                    contentDescription = "",
                    alignment = Alignment.Center,
                    modifier = Modifier
                        .align(Alignment.Top)
                        .testTag(screenName + "_action_done")
                        .semantics {
                            testTagsAsResourceId = true
                        }
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text =
                    if (isRemediationOn) {
                        resource.getString(R.string.intro_model_title2_full_service)
                    } else {
                        resource.getString(R.string.intro_model_title2)
                    },
                    style = TextStyle(
                        color = ns_gray_900_color,
                        fontFamily = poppinsFontFamily,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp
                    ),
                    modifier = Modifier
                        .testTag(screenName + "_info_text")
                        .semantics {
                            testTagsAsResourceId = true
                        }
                )
            }

            // Renders the annotated description built above, so the quoted button label appears
            // SemiBold within Normal-weight body text.
            Text(
                text = introTitle1,
                style = TextStyle(
                    color = ns_black_color,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.Normal,
                    fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp
                ),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.dimen_14dp))
                    .testTag(screenName + "_info_desc")
                    .semantics {
                        testTagsAsResourceId = true
                    },
            )
        }
    }
}
