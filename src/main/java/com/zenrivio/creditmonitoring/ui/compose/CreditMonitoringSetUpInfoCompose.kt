/*
 * Builds the credit monitoring set-up screen: a top bar, a scrolling body of illustration, set-up
 * texts and a privacy "learn more" link, and a fixed pair of action buttons below it.
 * CreditMonitoringSetUpInfoCompose lays the screen out and passes its callbacks and view model
 * down to CMLearnMoreComponent and CMShowBottomAction, which render the link and the buttons. All
 * strings are read from the passed Resources. The view model supplies the privacy URL and chooses
 * which description text appears. Every element carries a test tag exposed as a resource id.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.creditmonitoring.ui.compose

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import com.android.mcafee.theme.ns_background_gray_color
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditMonitoringSetUpViewModel

@Composable
fun CMLearnMoreComponent(
    resources: Resources,
    viewModel: CreditMonitoringSetUpViewModel,
    learnMoreClick: () -> Unit
) {
    // Both strings are read up front because the annotation range below needs bottomText's length
    // before that text is appended.
    val label = resources.getString(R.string.ftm_setup_privacy_notice)
    val bottomText = resources.getString(R.string.cm_setup_learn_more)
    val annotatedText = buildAnnotatedString {
        append(label)
        append("\n")
        // The privacy URL annotation covers only the "learn more" text appended below
        val start = length
        // If label is 20 characters, the newline makes start 21. With a 10-character bottomText
        // the annotation then spans offsets 21 to 31. That is exactly where bottomText lands once
        // it is appended after pushStyle.
        addStringAnnotation(
            tag = "learnMore",
            annotation = viewModel.getPrivacyURL(),
            start = start,
            end = length + bottomText.length
        )
        // pushStyle returns the style stack index, so pop(styleIndex) later closes this SpanStyle
        // and anything pushed after it. Only the appended bottomText gets the primary colour, the
        // 16sp size and the SemiBold weight.
        val styleIndex = pushStyle(
            SpanStyle(
                color = ns_primary_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold
            )
        )
        // The finally block keeps the style stack balanced even if append throws, so no style
        // leaks into text added later in the builder.
        try {
            append(bottomText)
        } finally {
            pop(styleIndex)
        }
    }
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.dimen_12dp)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // onClick receives the tapped character offset, but the lambda ignores it and never reads
        // the "learnMore" annotation. A tap anywhere in the text, label included, therefore calls
        // learnMoreClick. The privacy URL is only stored in the string.
        ClickableText(
            text = annotatedText,
            style = TextStyle(
                color = ns_gray_800_color,
                fontSize = dimensionResource(id = R.dimen.textSize_16sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = poppinsFontFamily
            ),
            onClick = {
                learnMoreClick()
            },
            modifier = Modifier
                .testTag("cm_setup_go_learn_more")
                .semantics(mergeDescendants = false) {
                    // testTagsAsResourceId makes the testTag above visible as a view resource id
                    // to UI automation tools. The same pattern repeats for every tagged element in
                    // this file.
                    testTagsAsResourceId = true
                },
        )
    }
}

/**
 * Stacks the set-up button over a centred text button. The caller's callbacks run unchanged on
 * click. Neither button holds any state.
 */
@Composable
fun CMShowBottomAction(
    resources: Resources,
    onSetUpClick: () -> Unit,
    goToEducationScreen: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters here: defaultMinSize applies to the outer bounds, so the 24dp
        // minimum height includes the 10dp bottom padding applied after it. The 25dp side padding
        // narrows the button inside its full-width slot.
        Button(
            onClick = { onSetUpClick() },
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minWidth = ButtonDefaults.MinWidth,
                    minHeight = dimensionResource(id = R.dimen.dimen_24dp)
                )
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_25dp),
                    end = dimensionResource(id = R.dimen.dimen_25dp),
                    bottom = dimensionResource(id = R.dimen.dimen_10dp)
                )
                .testTag("ftm_setup_button")
                .semantics(mergeDescendants = false) {
                    testTagsAsResourceId = true
                },
            contentPadding = PaddingValues(dimensionResource(id = R.dimen.dimen_10dp)),
            shape = RoundedCornerShape(size = dimensionResource(R.dimen.dimen_32dp)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.primary_button_tint_color),
                contentColor = colorResource(R.color.primary_btn_text_selector),
            ),
        ) {
            // An explicit Color.White on the Text takes precedence over the contentColor set in
            // buttonColors, so the label stays white whatever that selector resolves to.
            Text(
                text = resources.getString(R.string.dashboard_set_up_credit_monitoring_status),
                color = Color.White,
                fontSize = dimensionResource(id = R.dimen.textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
                textAlign = TextAlign.Center,
            )
        }
        // align works here only because this TextButton is a direct child of the Column. It
        // centres the button, while the Column itself aligns children to the start.
        TextButton(
            onClick = {
                goToEducationScreen()
            },
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .padding(bottom = dimensionResource(id = R.dimen.dimen_20dp))
                .testTag("ftm_setup_cancel")
                .semantics(mergeDescendants = false) {
                    testTagsAsResourceId = true
                },
        ) {
            Text(
                text = resources.getString(R.string.tell_me_more),
                color = ns_primary_color,
                fontSize = dimensionResource(id = R.dimen.textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The Scaffold content lambda's padding parameter is never used, and the suppression keeps lint
 * from flagging that.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun CreditMonitoringSetUpInfoCompose(
    resources: Resources,
    navigateToDashboard: () -> Unit,
    onSetUpClick: () -> Unit,
    goToEducationScreen: () -> Unit,
    viewModel: CreditMonitoringSetUpViewModel,
    learnMoreClick: () -> Unit
) {
    val title = resources.getString(R.string.credit_monitoring_title)
    // Prefixes the test tags below, for example "credit_setup_icon" and "credit_setup_card".
    val screenName = "credit_setup"

    // Back navigation from the top bar goes straight to navigateToDashboard. The screen has no
    // back stack handling of its own.
    Scaffold(
        topBar = {
            ToolBarCompose(
                title = title,
                resources = resources,
                goBack = { navigateToDashboard.invoke() },
            )
        }
    ) {
        // The outer column fills the screen and splits it in two. The weighted scrolling body
        // takes the height left over after the bottom actions are measured.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .testTag("${screenName}_setup_layout")
                .semantics(mergeDescendants = false) {
                    testTagsAsResourceId = true
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) comes before verticalScroll, so the body gets a bounded height and
            // scrolls within it. The buttons below stay on screen however long the texts are.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = dimensionResource(id = R.dimen.dimen_25dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The top padding comes before height and width, so this block takes 180dp of
                // height for a 150dp by 150dp image. Null contentDescription marks the image as
                // decorative for accessibility services.
                Image(
                    painter = painterResource(id = R.drawable.illo0175),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.dimen_30dp))
                        .align(alignment = Alignment.CenterHorizontally)
                        .testTag("${screenName}_icon")
                        .semantics(mergeDescendants = false) {
                            testTagsAsResourceId = true
                        }
                        .height(dimensionResource(id = R.dimen.dimen_150dp))
                        .width(dimensionResource(id = R.dimen.dimen_150dp)),
                )
                // heightIn caps the card's height at the 27dp dimension, whatever height its text
                // would need. The rounded shape and the gray background give it a badge look.
                Card(
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.dimen_32dp))
                        .heightIn(max = dimensionResource(id = R.dimen.dimen_27dp))
                        .testTag("${screenName}_card")
                        .semantics(mergeDescendants = false) {
                            testTagsAsResourceId = true
                        },
                    shape = RoundedCornerShape(size = dimensionResource(R.dimen.common_dp_18dp)),
                    backgroundColor = ns_background_gray_color
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = resources.getString(R.string.cm_five_min_setup_text),
                            modifier = Modifier
                                .padding(horizontal = dimensionResource(id = R.dimen.dimen_8dp))
                                .testTag("${screenName}_title")
                                .semantics(mergeDescendants = false) {
                                    testTagsAsResourceId = true
                                },
                            color = ns_gray_800_color,
                            fontSize = dimensionResource(id = R.dimen.textSize_14sp).value.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = poppinsFontFamily,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                Text(
                    text = resources.getString(R.string.set_up_credit_monitoring),
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(
                                id = R.dimen.dimen_8dp
                            )
                        )
                        .testTag("${screenName}_description")
                        .semantics(mergeDescendants = false) {
                            testTagsAsResourceId = true
                        },
                    color = ns_gray_900_color,
                    fontSize = dimensionResource(id = R.dimen.textSize_24sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily
                )
                // The string resource is chosen each time this composes. When
                // viewModel.is3BEnabled() returns true, cm_setup_ult_desc is shown. Otherwise
                // cm_setup_adv_desc is shown.
                Text(
                    text = resources.getString(
                        if (viewModel.is3BEnabled()) {
                            R.string.cm_setup_ult_desc
                        } else {
                            R.string.cm_setup_adv_desc
                        }
                    ),
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.dimen_11dp),
                        )
                        .align(alignment = Alignment.CenterHorizontally)
                        .testTag("${screenName}_setup_desc")
                        .semantics(mergeDescendants = false) {
                            testTagsAsResourceId = true
                        },
                    color = ns_gray_800_color,
                    fontSize = dimensionResource(id = R.dimen.textSize_16sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = poppinsFontFamily
                )
                // Placed last in the scrolling body, so the privacy text and link scroll along
                // with the descriptions rather than staying fixed.
                CMLearnMoreComponent(resources, viewModel, learnMoreClick)
            }
            // This unweighted column is measured at its content height. The weighted body above
            // fills the rest, which keeps the buttons at the bottom of the screen.
            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                CMShowBottomAction(resources, onSetUpClick, goToEducationScreen)
            }
        }
    }
}
