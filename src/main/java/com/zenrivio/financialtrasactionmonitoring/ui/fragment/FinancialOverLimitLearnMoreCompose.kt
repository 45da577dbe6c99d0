/*
 * Builds a full-screen help page from string and dimension resources: a toolbar with a header, a
 * scrolling illustration with a title and a description that embeds the view model's userEmail,
 * and a full-width button pinned below. Both the toolbar's back action and the button run the same
 * goBack callback, so leaving the screen is always the caller's decision. Every element carries a
 * test tag that is exposed as a resource ID, and the file-wide opt-in is required because
 * testTagsAsResourceId is an experimental Compose UI API.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FinancialOverLimitLearnMoreViewModel

/**
 * The content lambda receives the Scaffold's paddingValues but never applies them to the Column,
 * and this annotation silences the lint check that reports an unused Scaffold padding parameter.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun FinancialOverLimitLearnMoreCompose(
    resources: Resources,
    goBack: () -> Unit,
    viewModel: FinancialOverLimitLearnMoreViewModel
) {
    val header = resources.getString(R.string.notifications_faq)
    // Prefix for the test tags of this screen
    val screenName = "ftm_overlimit_learn_more"
    // The toolbar gets the header text and a lambda that forwards to goBack, so its back action
    // and the bottom button have the same effect.
    Scaffold(
        topBar =
            {
                ToolBarCompose(header, resources, { goBack() })
            }

    ) { paddingValues ->
        Column(
            Modifier
                .background(Color.White)
                .testTag(screenName + "_parent")
                .semantics(mergeDescendants = false) {
                    // Setting testTagsAsResourceId exposes the testTag strings of this subtree as
                    // view resource IDs, which lets instrumentation tools outside Compose, such as
                    // UI Automator, find the elements by ID; the nested blocks repeat it with
                    // mergeDescendants false so no child is merged away.
                    testTagsAsResourceId = true
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) makes this scrolling area take only the height left after the unweighted
            // button column below is measured, so the button stays at the bottom and long text
            // scrolls instead of pushing it off screen. verticalScroll comes before padding, so
            // the padding scrolls with the content.
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
                    .padding(
                        start = dimensionResource(R.dimen.dashboard_padding_dp_27dp),
                        top = dimensionResource(R.dimen.dimen_28dp),
                        end = dimensionResource(R.dimen.dashboard_padding_dp_24dp)
                    )
                    .testTag(screenName + "_header")
                    .semantics(mergeDescendants = false) {
                        testTagsAsResourceId = true
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // contentDescription is null, so accessibility services treat the illustration as
                // decorative and skip it.
                Image(
                    painter = painterResource(R.drawable.illo0306),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .width(width = dimensionResource(R.dimen.dimen_193dp))
                        .height(height = dimensionResource(R.dimen.dimen_193dp))
                        .testTag(screenName + "_icon")
                        .semantics(mergeDescendants = false) {
                            testTagsAsResourceId = true
                        }
                )
                val info = resources.getString(R.string.how_does_it_work)

                // The title and description use fixed tags instead of the screenName prefix, so
                // tests that look up "ftm_learn_more_title" or "ftm_learn_more_desc" break if
                // these strings change.
                Text(
                    text = info,
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.dashboard_padding_dp_20dp))
                        .testTag("ftm_learn_more_title")
                        .semantics(mergeDescendants = false) {
                            testTagsAsResourceId = true
                        },
                    color = ns_gray_900_color,
                    fontSize = dimensionResource(R.dimen.dashboard_textSize_24sp).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = poppinsFontFamily
                )
                // The description string is a format resource whose argument is the view model's
                // userEmail value, read each time this runs; if the string has no matching
                // placeholder, the email is simply not shown.
                Text(
                    text = resources.getString(R.string.notifaction_faq_desc1,viewModel.userEmail.value),
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.dashboard_padding_dp_12dp))
                        .testTag("ftm_learn_more_desc")
                        .semantics(mergeDescendants = false) {
                            testTagsAsResourceId = true
                        },
                    color = ns_gray_800_color,
                    fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansFontFamily
                )
            }

            // This column is not weighted, so it keeps its natural height. The bottom padding sets
            // the gap between the button and the screen edge.
            Column(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.dashboard_padding_dp_32dp),
                        end = dimensionResource(R.dimen.dashboard_padding_dp_32dp),
                        bottom = dimensionResource(R.dimen.dashboard_padding_dp_44dp)
                    )
                    .fillMaxWidth()
                    .testTag(screenName + "_button_layout")
                    .semantics(mergeDescendants = false) {
                        testTagsAsResourceId = true
                    }
                    .align(Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // The same goBack passed to the toolbar is handed down here, so "Got it" closes
                // the screen.
                ShowBottomGotItButton(resources, goBack)
            }
        }
    }
}

@Composable
fun ShowBottomGotItButton(
    resources: Resources,
    goBack: () -> Unit
) {
    // The corner radius comes from a padding dimension, so changing that dimension also changes
    // how round the button is.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_32dp))
    val btnTextColor = colorResource(R.color.primary_btn_text_selector)
    val buttonColors =
        ButtonDefaults.buttonColors(
            backgroundColor =
            colorResource(
                R.color.primary_button_tint_color
            ),
            contentColor = btnTextColor
        )

    // goBack is passed directly as onClick. Because enabled is fixed at true, every tap runs the
    // callback.
    Button(
        onClick = goBack,
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(
                minWidth = ButtonDefaults.MinWidth,
                minHeight = dimensionResource(R.dimen.dashboard_padding_dp_24dp)
            )
            .testTag("ftm_learn_more_got_it")
            .semantics(mergeDescendants = false) {
                testTagsAsResourceId = true
            },
        enabled = true,
        shape = shape,
        colors = buttonColors,
        contentPadding = PaddingValues(all = dimensionResource(id = R.dimen.dimen_10dp))
    )
    {
        // dimensionResource returns Dp, and .value.sp reuses the bare number as sp; for example, a
        // 16dp resource becomes 16.sp. The letter spacing is converted the same way.
        Text(
            text = resources.getString(R.string.btn_text_got_it),
            modifier = Modifier
                .testTag("ftm_learn_more_btn")
                .semantics(mergeDescendants = false) {
                    testTagsAsResourceId = true
                },
            color = Color.White,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = openSansFontFamily,
            letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
            textAlign = TextAlign.Center
        )
    }
}
