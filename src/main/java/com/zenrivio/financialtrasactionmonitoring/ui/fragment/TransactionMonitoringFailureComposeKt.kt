/*
 * Shows a full-screen failure message for transaction monitoring. The error details come from the
 * view model, which resolves them from the errorSupportData string. An image, a title and a
 * description sit in a top-pinned column inside a scrollable constraint layout, with a single
 * full-width button anchored below that calls goBack. Each element gets a test tag that is exposed
 * as a resource ID, and that semantics property is the experimental API this file-level opt-in
 * unlocks.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringFailureViewModel

/**
 * The caller supplies the raw support string, the view model that interprets it and the back
 * callback. This composable holds no state of its own apart from the scroll position.
 */
@Composable
fun TransactionMonitoringFailureCompose(
    errorSupportData: String,
    mViewModel: TransactionMonitoringFailureViewModel,
    goBack: () -> Unit
) {

    // This runs in the composable body without remember, so the lookup is repeated on every
    // recomposition. The result is nullable, as the safe calls below show.
    val errorData = mViewModel.getErrorSupportData(errorSupportData)

    // Modifier order matters here. The white background is drawn over the full size, including the
    // padding. Because the padding comes before verticalScroll, the content scrolls inside the
    // padded area rather than scrolling the padding away.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(dimensionResource(id = R.dimen.dimen_35dp))
            .verticalScroll(rememberScrollState())
            .testTag("ftm_failure_layout").semantics {
                // With this flag, UI Automator style tests can find the tag as a resource ID. It
                // applies to the node's subtree, so the same flag on the child elements adds no
                // extra scope.
                testTagsAsResourceId = true
            }

    ) {
        // Both references must be constrained inside this layout. The content column is pinned to
        // the top and the button block is linked below it and to the bottom, so they never overlap.
        val (columnRefs, buttonRefs) = createRefs()
        Column(
            modifier = Modifier
                .constrainAs(columnRefs) {
                    // The column is linked to both the start and end edges but has no width set.
                    // It keeps its content width and is centred between the two edges.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .testTag("ftm_failure_content").semantics {
                    testTagsAsResourceId = true
                },

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null contentDescription marks the illustration as decorative, so accessibility
            // services skip it.
            Image(
                painter = painterResource(id = R.drawable.illo0011_2),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dimen_42dp))
                    .align(Alignment.CenterHorizontally)
                    .height(dimensionResource(id = R.dimen.common_dp_164dp))
                    .width(dimensionResource(id = R.dimen.common_dp_164dp))
                    .testTag("ftm_failure_image").semantics {
                        testTagsAsResourceId = true
                    },

                )

            // If either errorData or screenTitle is null, the title falls back to an empty string.
            // The toString call means screenTitle does not have to be a String already.
            Text(
                text = errorData?.screenTitle?.toString() ?: "",
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dimen_18dp))
                    .align(Alignment.CenterHorizontally)
                    .testTag("ftm_failure_desc").semantics {
                        testTagsAsResourceId = true
                    },

                color = ns_gray_900_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_18sp).value.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = poppinsFontFamily,
                textAlign = TextAlign.Center
            )

            // The description is styled as secondary text: smaller 14sp, normal weight and a
            // different font family from the bold 18sp title. Like the title, it is centred on its
            // own even though the column's default alignment is Start.
            Text(
                text = errorData?.screenDesc.toString(),
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dimen_8dp))
                    .align(Alignment.CenterHorizontally)
                    .testTag("ftm_failure_text").semantics {
                        testTagsAsResourceId = true
                    },

                color = ns_gray_900_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFontFamily,
                textAlign = TextAlign.Center
            )


        }

        // A nested layout holds the button so the button's width and bottom padding can be set
        // apart from the outer padding. Its own constraints keep it under the content column.
        ConstraintLayout(
            modifier = Modifier
                .padding(bottom = dimensionResource(id = R.dimen.dimen_10dp))
                .fillMaxWidth()
                .constrainAs(buttonRefs) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Linking the top to the content column keeps the button below the content, and
                    // the bias keeps it at the bottom when there is room. The layout is also
                    // vertically scrollable, so a tall description can scroll rather than clip.
                    top.linkTo(columnRefs.bottom)
                    bottom.linkTo(parent.bottom)
                    verticalBias = 1f
                }
                .testTag("ftm_failure_buttons").semantics {
                    testTagsAsResourceId = true
                },

            ) {

            // Home screen dismiss
            Button(
                onClick = { goBack() },
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(
                        minWidth = ButtonDefaults.MinWidth,
                        minHeight = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp)
                    )
                    .testTag("ftm_failure_home_btn").semantics {
                        // The minimum height is taken from a dimension resource and not from the
                        // Material default. The minimum width still uses ButtonDefaults.MinWidth.
                        testTagsAsResourceId = true
                    },
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.primary_button_tint_color),
                    contentColor = colorResource(id = R.color.primary_btn_text_selector)
                ),
                contentPadding = PaddingValues(dimensionResource(id = R.dimen.dimen_10dp))
            ) {
                // The button only shows its label and hands the click to goBack. This screen does
                // no navigation itself, so the caller decides where "home" leads.
                Text(text = stringResource(id = R.string.homescreen))
            }

        }
    }

}
