/*
 * Builds the Personal Data Cleanup onboarding screen with Jetpack Compose. PDCOnBoardingCompose
 * wraps everything in a Scaffold with a toolbar and a vertically scrolling column, then hands its
 * callbacks to ShowContentsScreen. ShowContentsScreen lays out the header content and places
 * PDCSetUpShowBottomAction below it, which renders the set-up and cancel buttons. No state is kept
 * here: all strings come from the passed Resources, and every user action is forwarded to one of
 * the lambdas supplied by the caller. The file-wide opt-in is needed because testTagsAsResourceId,
 * set on nearly every node, is an experimental Compose UI API.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.pdc.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.android.mcafee.compose.widgets.McSecurityWidget
import com.android.mcafee.theme.ns_background_gray_color
import com.android.mcafee.theme.ns_black_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.utils.ToolBarCompose

/**
 * The content lambda below never reads the Scaffold's PaddingValues parameter, so the lint warning
 * about it is suppressed. The screen's only inputs are Resources and callbacks, and it holds no
 * state of its own.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PDCOnBoardingCompose(
    resources: Resources,
    pdcRemediationOn: Boolean,
    goBack: () -> Unit,
    goToLearnMore: () -> Unit,
    launchHowDoesItWorks: () -> Unit,
    launchSetUpPdc: () -> Unit,
) {

    // The toolbar shares the goBack callback with the cancel button further down, so both back and
    // cancel lead to the same caller action.
    Scaffold(topBar = {
        ToolBarCompose(
            title = resources.getString(R.string.personal_data_cleanup),
            resources = resources,
            goBack = goBack
        )
    }, content = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .testTag("pdc_onboarding_setup_layout")
                .semantics {
                    // This lets test tools that work with Android resource ids find the Compose
                    // test tag "pdc_onboarding_setup_layout" as if it were a view id.
                    testTagsAsResourceId = true
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The arguments are positional except screenName and launchHowDoesItWorks. Because
            // those two named arguments sit in their declared positions, Kotlin still accepts
            // launchSetUpPdc positionally after them. "pdc_onboarding" becomes the prefix of every
            // test tag inside.
            ShowContentsScreen(
                resources,
                pdcRemediationOn,
                goBack,
                goToLearnMore,
                screenName = "pdc_onboarding",
                launchHowDoesItWorks = launchHowDoesItWorks,
                launchSetUpPdc,
            )
        }
    })
}

/**
 * Draws the primary set-up button and a centred cancel text button stacked vertically. The two
 * actions are wired straight to the launchSetUpPdc and goBack callbacks.
 */
@Composable
fun PDCSetUpShowBottomAction(
    resources: Resources,
    goBack: () -> Unit,
    launchSetUpPdc: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both sizes are read from dimension resources, so changing a resource value changes the
        // button shape or height without any code edit.
        val dashboardDp32 = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)
        val dashboardDp16 = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp)

        // The 32dp-resource corner radius rounds the full-width button into a pill. Its minimum
        // height comes from the second dimension read above, not from ButtonDefaults.
        Button(
            shape = RoundedCornerShape(dashboardDp32),
            onClick = launchSetUpPdc,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minWidth = ButtonDefaults.MinWidth,
                    minHeight = dashboardDp16,
                )
                .testTag("pdc_onboarding_setup_button")
                .semantics {
                    testTagsAsResourceId = true
                    // The content description repeats the visible label, so accessibility services
                    // announce the same text that is shown on screen.
                    contentDescription = resources.getString(R.string.pdc_setup_btn)
                },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.primary_button_tint_color),
                contentColor = colorResource(id = R.color.primary_btn_text_selector)
            ),
            contentPadding = PaddingValues(dimensionResource(R.dimen.dimen_10dp))
        ) {
            // dimensionResource returns a Dp, and .value.sp reuses its number as sp. A resource of
            // 16dp becomes 16.sp, so the text still follows the user's font scale. The text colour
            // is fixed to white here regardless of the button's contentColor.
            Text(
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                text = resources.getString(R.string.pdc_setup_btn),
                color = Color.White,
                textAlign = TextAlign.Center,
                letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp
            )
        }


        // The cancel button is centred even though the column aligns to the start, and it gets
        // equal 12dp-resource padding above and below.
        TextButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    top = dimensionResource(id = R.dimen.dimen_12dp),
                    bottom = dimensionResource(id = R.dimen.dimen_12dp)
                )
                .testTag("pdc_onboarding_setup_cancel")
                .semantics {
                    testTagsAsResourceId = true
                    contentDescription = resources.getString(R.string.cancel_text)
                },
            onClick = goBack
        ) {
            // The label and the button both carry the cancel string as contentDescription, so the
            // description is set on the label as well as on the button.
            Text(
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                text = resources.getString(R.string.cancel_text),
                color = ns_primary_color,
                textAlign = TextAlign.Center,
                letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
                modifier = Modifier.semantics {
                    contentDescription = resources.getString(R.string.cancel_text)
                }
            )
        }
    }
}

/**
 * Renders the illustration, tag card, title, privacy widget, description and "how does it work"
 * link, and then the bottom actions. Test tags are built from screenName: "pdc_onboarding" yields
 * "pdc_onboarding_content", "pdc_onboarding_header" and so on.
 */
@Composable
fun ShowContentsScreen(
    resources: Resources,
    pdcRemediationOn: Boolean,
    goBack: () -> Unit,
    goToLearnMore: () -> Unit,
    screenName: String,
    launchHowDoesItWorks: () -> Unit,
    launchSetUpPdc: () -> Unit,
) {
    // ClickableText takes an AnnotatedString, so the plain string is wrapped with no styles or
    // annotations. It is rebuilt on every recomposition.
    val howDoesItWorks = AnnotatedString.Builder().apply {
        append(resources.getString(R.string.pdc_how_does_it_work))
    }.toAnnotatedString()
    // The 32dp-resource start and end padding inset the header column and the button box by the
    // same amount.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(Color.White)
            .padding(
                start = dimensionResource(id = R.dimen.common_dp_32dp),
                end = dimensionResource(id = R.dimen.common_dp_32dp)
            )
            .testTag("${screenName}_content")
            .semantics { testTagsAsResourceId = true }
    ) {
        // Two references are created: header is pinned to the parent's top-start corner, and
        // button is linked to header's bottom. Because of that link, the actions always follow the
        // content however tall it grows.
        val (header, button) = createRefs()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(header) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .testTag("${screenName}_header")
                .semantics { testTagsAsResourceId = true },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null content description leaves the decorative illustration out of accessibility
            // output.
            Image(
                painter = painterResource(id = R.drawable.ic_illo0187),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dimen_42dp))
                    .align(Alignment.CenterHorizontally)
                    .testTag("${screenName}_icon")
                    .semantics { testTagsAsResourceId = true }
            )
            // The card's height is capped by the 27dp resource through heightIn(max), and its
            // 18dp-resource corners give it a rounded label shape.
            Card(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)
                    )
                    .heightIn(max = dimensionResource(id = R.dimen.dimen_27dp))
                    .testTag("${screenName}_card")
                    .semantics { testTagsAsResourceId = true },
                shape = RoundedCornerShape(
                    dimensionResource(id = R.dimen.common_dp_18dp)
                ),
                backgroundColor = ns_background_gray_color,
            ) {
                Text(
                    text = resources.getString(R.string.personal_data_cleanup),
                    modifier = Modifier.testTag("${screenName}_card_text")
                )
            }

            Text(
                text = resources.getString(R.string.pdc_setup_title),
                fontWeight = FontWeight.Bold,
                fontFamily = poppinsFontFamily,
                color = ns_gray_900_color,
                fontSize = dimensionResource(id = R.dimen.common_sp_20sp).value.sp,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.dimen_8dp)
                    )
                    .testTag("${screenName}_heading")
                    .semantics { testTagsAsResourceId = true }
            )

            // The first argument is named modifier and the rest are passed positionally in
            // declaration order: notice text, link label, the goToLearnMore callback and
            // screenName.
            McSecurityWidget(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.dimen_8dp)
                    ),
                resources.getString(R.string.pdc_setup_privacy_notice),
                resources.getString(R.string.pdc_setup_learn_more),
                goToLearnMore,
                screenName
            )

            // The description is centred horizontally inside a start-aligned column.
            Text(
                text = resources.getString(R.string.pdc_setup_desc),
                fontWeight = FontWeight.Normal,
                fontFamily = poppinsFontFamily,
                color = ns_black_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.dimen_14dp)
                    )
                    .align(Alignment.CenterHorizontally)
                    .testTag("${screenName}_description")
                    .semantics { testTagsAsResourceId = true }
            )

            // The row's content description uses the link text, so the icon and link inside are
            // announced as that one phrase.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.dimen_20dp)
                    )
                    .testTag("${screenName}_education")
                    .semantics {
                        testTagsAsResourceId = true
                        contentDescription = resources.getString(R.string.pdc_how_does_it_work)
                    }
            ) {
                // Top alignment keeps the info icon level with the first line when the link text
                // wraps.
                Image(
                    painter = painterResource(id = R.drawable.ic_info_pdc),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Top)
                        .testTag("${screenName}_lock")
                        .semantics { testTagsAsResourceId = true }
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The click offset passed to onClick is ignored, so a tap anywhere on the text
                // calls launchHowDoesItWorks.
                ClickableText(
                    text = howDoesItWorks,
                    style = TextStyle(
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                        color = ns_primary_color,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = poppinsFontFamily,
                    ),
                    modifier = Modifier
                        .testTag("${screenName}_education_title")
                        .semantics { testTagsAsResourceId = true },
                    onClick = {
                        launchHowDoesItWorks.invoke()
                    }
                )
            }
        }

        // The 51dp-resource top padding is the only gap between the header content and the
        // buttons, and the 20dp-resource bottom padding ends the scrollable area.
        Box(
            modifier = Modifier
                .constrainAs(button) {
                    top.linkTo(header.bottom)
                    start.linkTo(parent.start)
                }
                .padding(
                    top = dimensionResource(id = R.dimen.common_dp_51dp),
                    bottom = dimensionResource(id = R.dimen.common_dp_20dp)
                )
                .testTag("${screenName}_button")
                .semantics { testTagsAsResourceId = true },
        ) {
            // goBack becomes the cancel action and launchSetUpPdc becomes the primary action.
            PDCSetUpShowBottomAction(resources, goBack, launchSetUpPdc)
        }
    }

}
