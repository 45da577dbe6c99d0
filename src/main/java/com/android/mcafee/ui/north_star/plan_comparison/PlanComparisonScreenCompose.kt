/*
 * Draws a plan comparison screen in Jetpack Compose that shows, feature by feature, whether each
 * one is available in a free column and in a paid column. PlanComparisonScreenCompose lays out the
 * heading area, the two column headings, the bottom buttons and the dividers in one
 * ConstraintLayout. Much of that layout depends on the view model's advance-plan check. The middle
 * region between those anchors is handed, as a prepared Modifier, to PlanComparisonFeatureList.
 * That list observes the view model's feature-list state and emits one
 * PlanComparisonFeatureListItem row per feature on success, or raises an error dialog whose
 * wording depends on the retry limit. The screen reads the same state to cover everything with a
 * white overlay while loading or on error, and isChromeOs chooses between two sets of dimension
 * resources throughout.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.android.mcafee.theme.ns_black_color_text
import com.android.mcafee.theme.ns_blue_out_circle_color
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.plan_comparison_free_bg_color
import com.android.mcafee.theme.plan_comparison_paid_bg_color
import com.android.mcafee.theme.plan_comparison_feature_divider_color
import com.android.mcafee.theme.line_divider_color
import com.android.mcafee.theme.bank_accounts_list_bg_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.utils.Utils

/**
 * The caller's modifier is applied only to the LazyColumn, so the constraints the screen sets take
 * effect only in the success state. The when has no else: for loading, or any other state, nothing
 * is laid out here, and the screen's overlay covers the area instead.
 */
@Composable
fun PlanComparisonFeatureList(
    modifier: Modifier = Modifier,
    context: Context,
    planComparisonViewModel: NorthStarPlanComparisonViewModel,
    uiEventListener: PlanComparisonUIEventListener,
    isChromeOs: Boolean
) {
    // remember with no key keeps the first State object taken from the view model for the life of
    // this composition. Reading it through the by delegate reads its current value, so this
    // composable recomposes whenever the view model assigns a new state.
    val planComparisonFeatureListState by remember {
        planComparisonViewModel.planComparisonFeatureListState
    }

    when {
        planComparisonFeatureListState is PlanComparisonState.PlanDetailsFetchedSuccessfully -> {
            // The explicit cast is needed because Kotlin cannot smart-cast a delegated local
            // property, even directly after the is check on the branch condition.
            val featureListStateSuccess =
                planComparisonFeatureListState as PlanComparisonState.PlanDetailsFetchedSuccessfully
            // LazyColumn composes only the rows in view, so a long feature list scrolls inside
            // whatever height the screen's constraints give it.
            LazyColumn(modifier = modifier) {
                // Rows follow the order of planDetailsFeatureList. Whether a row draws its bottom
                // divider comes from that item's own isLastFeature flag, not from its position in
                // this list.
                items(featureListStateSuccess.planDetailsFeatureList) { featureData ->
                    PlanComparisonFeatureListItem(
                        featureData,
                        context,
                        isChromeOs = isChromeOs
                    )
                }
            }
        }

        // The title is fixed, but the message and the button label both switch on
        // isRetryLimitExceeded(). Before the limit, the dialog uses the plan-comparison error
        // message with the retry label. After it, it uses the generic message with the got_it
        // label.
        planComparisonFeatureListState is PlanComparisonState.ErrorFetchingPlanDetails -> {
            val title = stringResource(com.zenrivio.sdk.billingui.R.string.monetization_logoutErrorTitle)
            val message = stringResource(
                id = if (planComparisonViewModel.isRetryLimitExceeded())
                    com.zenrivio.sdk.billingui.R.string.something_went_wrong_msg
                else
                    R.string.plan_comparison_error_msg
            )
            val positiveButtonLabel = stringResource(
                id = if (planComparisonViewModel.isRetryLimitExceeded())
                    com.zenrivio.sdk.billingui.R.string.got_it
                else
                    R.string.submit_isp_error_retry_positive_text
            )
            // The only callback passed is the positive-button lambda, so uiEventListener is this
            // dialog's only route back to the screen.
            Utils.showDialog(
                context,
                title,
                message,
                positiveButtonLabel,
                "",
                false,
                { dialog, _ ->
                    try {
                        // The dialog is dismissed before the listener is told, so it is already
                        // closed when the listener reacts, for example by asking for the plan
                        // details again.
                        dialog.dismiss()
                        uiEventListener.onErrorDialogPositiveButtonClick()
                    } catch (exception: Exception) {
                        // Any exception from dismissing or from the listener is caught and
                        // swallowed, so the click never propagates it. Only a fixed debug message
                        // is logged, not the exception itself.
                        McLog.d(
                            "PlanComparisonScreenCompose",
                            "Exception occurred on error dialog dismiss"
                        )
                    }

                }
            )
        }
    }
}

/**
 * Renders one row: the feature name on the left, then the free column, then the paid column
 * against the right edge. The row's height comes from the title alone. Both column backgrounds are
 * stretched between the title's top and bottom, so a name that wraps onto a second line makes both
 * columns taller and keeps their icons vertically centred.
 */
@Composable
fun PlanComparisonFeatureListItem(
    featureData: PlanComparisonFeatureData,
    context: Context,
    isChromeOs: Boolean
) {
    // The white background shows only behind the title area, because each column box paints its
    // own colour over it.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = Color.White)
    ) {

        // All references are created up front so a constraint can point at an element declared
        // later; the title, for instance, ends at freeModeBackground, which is placed further
        // down.
        val (featureTitle, freeModeBackground, paidModeBackground, freeModeIcon, paidModeIcon, divider) = createRefs()

        Box(
            modifier = Modifier
                .wrapContentHeight()
                .constrainAs(featureTitle) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(freeModeBackground.start)
                    // fillToConstraints makes the title exactly as wide as the gap between the
                    // parent's start and the free column, so a long name wraps within that gap
                    // instead of being measured at its own width.
                    width = Dimension.fillToConstraints
                }
        ) {
            // The text height plus its top and bottom padding sets the row height that both column
            // backgrounds copy.
            Text(
                text = featureData.featureName,
                color = Color.Black,
                fontSize = dimensionResource(
                    id = if (isChromeOs) R.dimen.textSize_12sp else R.dimen.plan_comparison_textSize_12sp
                ).value.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = poppinsFontFamily,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(
                            id = if (isChromeOs) R.dimen.dimen_17dp else R.dimen.plan_comparison_padding_dp_17dp
                        ),
                        end = dimensionResource(
                            id = if (isChromeOs) R.dimen.dimen_17dp else R.dimen.plan_comparison_padding_dp_17dp
                        ),
                        top = dimensionResource(
                            id = if (isChromeOs) R.dimen.dimen_10dp else R.dimen.plan_comparison_padding_dp_10dp
                        ),
                        bottom = dimensionResource(
                            id = if (isChromeOs) R.dimen.dimen_10dp else R.dimen.plan_comparison_padding_dp_10dp
                        )
                    )
            )
        }

        // The paid column is the right-most piece: a fixed-width box pinned to the parent's end,
        // which the free column then chains against.
        Box(
            modifier = Modifier
                .width(
                    dimensionResource(
                        id = if (isChromeOs) R.dimen.dimen_104dp else R.dimen.plan_comparison_padding_dp_104dp
                    )
                )
                .background(color = plan_comparison_paid_bg_color)
                .constrainAs(paidModeBackground) {
                    top.linkTo(featureTitle.top)
                    bottom.linkTo(featureTitle.bottom)
                    end.linkTo(parent.end)
                    // With top and bottom linked to the title, fillToConstraints gives this box
                    // exactly the title box's height.
                    height = Dimension.fillToConstraints
                }
        )

        // isFeatureAvailableInPaidMode picks both the drawable and the content description, so the
        // icon and the text read out by accessibility services always agree.
        Image(
            painter = painterResource(
                id = if (featureData.isFeatureAvailableInPaidMode)
                    R.drawable.ic_plan_comparison_feature_available
                else
                    R.drawable.ic_plan_comparison_feature_unavailable
            ),
            contentDescription = stringResource(
                id = if (featureData.isFeatureAvailableInPaidMode)
                    R.string.plan_comparison_feature_available_in_total_protection
                else
                    R.string.plan_comparison_feature_not_available_in_total_protection
            ),
            modifier = Modifier.constrainAs(paidModeIcon) {
                // centerTo centres the icon both horizontally and vertically inside the paid
                // column's background box.
                centerTo(paidModeBackground)
            },
            contentScale = ContentScale.Fit
        )

        Box(
            modifier = Modifier
                .width(
                    dimensionResource(
                        id = if (isChromeOs) R.dimen.dimen_104dp else R.dimen.plan_comparison_padding_dp_104dp
                    )
                )
                .background(color = plan_comparison_free_bg_color)
                .constrainAs(freeModeBackground) {
                    top.linkTo(featureTitle.top)
                    bottom.linkTo(featureTitle.bottom)
                    // Because the title ends at this box's start and this box ends at the paid
                    // column's start, the three pieces sit edge to edge across the row with no
                    // gaps.
                    end.linkTo(paidModeBackground.start)
                    height = Dimension.fillToConstraints
                }
        )

        // Mirrors the paid icon, but driven by isFeatureAvailableInFreeMode.
        Image(
            painter = painterResource(
                id = if (featureData.isFeatureAvailableInFreeMode)
                    R.drawable.ic_plan_comparison_feature_available
                else
                    R.drawable.ic_plan_comparison_feature_unavailable
            ),
            contentDescription = stringResource(
                id = if (featureData.isFeatureAvailableInFreeMode)
                    R.string.plan_comparison_feature_available_in_free
                else
                    R.string.plan_comparison_feature_not_available_in_free
            ),
            modifier = Modifier.constrainAs(freeModeIcon) {
                centerTo(freeModeBackground)
            },
            contentScale = ContentScale.Fit
        )

        // Leaving the divider off the final row means the list does not end with a line under its
        // last feature.
        if (!featureData.isLastFeature) {
            // The divider is 1dp tall at 25% alpha. It sits under the title's bottom and spans the
            // full row, so every row except the last is 1dp taller than its title.
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.dimen_1dp))
                    .background(
                        color = plan_comparison_feature_divider_color.copy(
                            alpha = 0.25f
                        )
                    )
                    .constrainAs(divider) {
                        top.linkTo(featureTitle.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
            )
        }

    }

}

/**
 * Parameters: isChromeOs picks the dimension set for every size, while isTablet and isLandscape
 * matter only for the banner. isMcafeePlusAdvancePlanAvailable() is called many times. Each call
 * site that places an element must agree with each constraint that links to it, because a
 * reference only gets a composable in the branch where that element is emitted.
 */
@Composable
fun PlanComparisonScreenCompose(
    context: Context,
    northStarPlanComparisonViewModel: NorthStarPlanComparisonViewModel,
    uiEventListener: PlanComparisonUIEventListener,
    isChromeOs: Boolean,
    isLandscape: Boolean,
    isTablet: Boolean
) {

    // The root fills the screen and is painted with the free-column colour, which shows wherever
    // no child paints over it.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(color = plan_comparison_free_bg_color)
    ) {

        // Every reference is created in both layouts, but each branch below emits composables for
        // only some of them: header and bannerImage without the advance plan; subTitleHeader,
        // subTitleDivider, logo, divider1 and divider2 with it.
        val (header, subTitleHeader, subTitleDivider, bannerImage, freeTitleImage, freeText, paidTitleImage, title,
            logo, divider1, featureList, divider2, buyTotalProtection, continueWithFree, progressOverlay) = createRefs()

        // Without the advance plan, the top of the screen is a white title bar followed by a
        // banner image.
        if (!northStarPlanComparisonViewModel.isMcafeePlusAdvancePlanAvailable()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(color = Color.White)
                    .constrainAs(header) {
                        // Only the top is linked; fillMaxWidth already spans the width, so no
                        // horizontal links are needed.
                        top.linkTo(parent.top)
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = context.getString(R.string.plan_comparison_screen_title),
                    color = ns_black_color_text,
                    fontSize = dimensionResource(
                        id = if (isChromeOs) R.dimen.textSize_14sp else R.dimen.plan_comparison_textSize_14sp
                    ).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(
                            top = dimensionResource(
                                id = if (isChromeOs) R.dimen.dimen_14dp else R.dimen.plan_comparison_padding_dp_14dp
                            ),
                            bottom = dimensionResource(
                                id = if (isChromeOs) R.dimen.dimen_14dp else R.dimen.plan_comparison_padding_dp_14dp
                            )
                        )
                )
            }

            // Tablets in landscape use the Chrome OS banner height and keep the image's aspect ratio
            val bannerImageHeight = if (isChromeOs)
                R.dimen.plan_comparison_banner_image_height_chrome_os
            else if (isTablet && isLandscape)
                R.dimen.plan_comparison_banner_image_height_chrome_os
            else
                R.dimen.plan_comparison_banner_image_height
            // Trace: with isChromeOs false, isTablet true and isLandscape true, the result is the
            // Chrome OS height with Inside. A phone in portrait gets the standard height with
            // FillBounds, which stretches the image to the exact box. isChromeOs is tested first,
            // so it wins over the tablet checks.
            val bannerContentScale = if (isChromeOs)
                ContentScale.FillBounds
            else if (isTablet && isLandscape)
                ContentScale.Inside
            else
                ContentScale.FillBounds
            // The banner has a null content description, so accessibility services treat it as
            // decorative; it sits directly under the title bar.
            Image(
                painter = painterResource(id = R.drawable.plan_comparison_banner),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = bannerImageHeight))
                    .constrainAs(bannerImage) {
                        top.linkTo(header.bottom)
                    },
                contentScale = bannerContentScale
            )
        } else {
            // With the advance plan, there is no banner; instead a centred subtitle sits at the
            // very top with a thin divider under it.
            Box(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = bank_accounts_list_bg_color)
                .constrainAs(subTitleHeader) {
                    top.linkTo(parent.top)
                },
                contentAlignment = Alignment.Center) {

                Text(
                    text = stringResource(R.string.plan_comparison_screen_sub_title),
                    color = ns_black_color_text,
                    fontSize = dimensionResource(
                        id = if (isChromeOs) R.dimen.textSize_16sp else R.dimen.plan_comparison_textSize_16sp
                    ).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = dimensionResource(
                                id = if (isChromeOs) R.dimen.dimen_25dp else R.dimen.plan_comparison_padding_dp_25dp
                            ),
                            top = dimensionResource(
                                id = if (isChromeOs) R.dimen.dimen_14dp else R.dimen.plan_comparison_padding_dp_14dp
                            ),
                            end = dimensionResource(
                                id = if (isChromeOs) R.dimen.dimen_25dp else R.dimen.plan_comparison_padding_dp_25dp
                            ),
                            bottom = dimensionResource(
                                id = if (isChromeOs) R.dimen.dimen_14dp else R.dimen.plan_comparison_padding_dp_14dp
                            )
                        )
                )
            }

            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.dimen_1dp))
                    .background(color = line_divider_color)
                    .constrainAs(subTitleDivider) {
                        top.linkTo(subTitleHeader.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // fillToConstraints with start and end on the parent makes the 1dp line
                        // span the full width.
                        width = Dimension.fillToConstraints
                    }
            )
        }

        // The paid column heading image; its drawable depends on which plan variant is shown.
        Image(
            painter = painterResource(
                id =
                if (northStarPlanComparisonViewModel.isMcafeePlusAdvancePlanAvailable()) R.drawable.bg_advance_plan_title_paid
                else R.drawable.bg_plan_comparison_title_paid
            ),
            contentDescription = stringResource(id = R.string.plan_comparison_banner_img_desc),
            modifier = Modifier
                .width(
                    dimensionResource(
                        id = if (isChromeOs) R.dimen.dimen_104dp else R.dimen.plan_comparison_padding_dp_104dp
                    )
                )
                .height(
                    dimensionResource(
                        id = if (isChromeOs) R.dimen.dimen_54dp else R.dimen.plan_comparison_padding_dp_54dp
                    )
                )
                .constrainAs(paidTitleImage) {
                    // This anchor must follow the same branch as the block above. With the advance
                    // plan, the heading sits just under the subtitle divider. Without it, its
                    // bottom aligns with the banner's bottom, so it overlaps the lower edge of the
                    // banner.
                    if (northStarPlanComparisonViewModel.isMcafeePlusAdvancePlanAvailable()) {
                        top.linkTo(subTitleDivider.bottom)
                    } else {
                        bottom.linkTo(bannerImage.bottom)
                    }
                    // Pinned to the right edge at the same width dimen as each row's paid column,
                    // so the heading lines up over that column in every row.
                    end.linkTo(parent.end)
                },
            contentScale = ContentScale.FillBounds
        )

        // Label box centred on the paid heading image; its text and colour switch with the plan
        // variant.
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .constrainAs(title) {
                    centerTo(paidTitleImage)
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = if (northStarPlanComparisonViewModel.isMcafeePlusAdvancePlanAvailable()) stringResource(R.string.plan_comparison_mcafee_plus_advance_text) else context.getString(
                    R.string.plan_comparison_total_protection_text
                ),
                color = if (northStarPlanComparisonViewModel.isMcafeePlusAdvancePlanAvailable()) ns_title_text_color else ns_blue_out_circle_color,
                fontSize = dimensionResource(
                    id = if (isChromeOs) R.dimen.textSize_14sp else R.dimen.plan_comparison_textSize_14sp
                ).value.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = poppinsFontFamily,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
            )
        }

        // The free column heading uses the same width and height dimens as the paid one.
        Image(
            painter = painterResource(
                id =
                if (northStarPlanComparisonViewModel.isMcafeePlusAdvancePlanAvailable()) R.drawable.bg_advance_plan_title_free
                else R.drawable.bg_plan_comparison_title_free
            ),
            contentDescription = null,
            modifier = Modifier
                .width(
                    dimensionResource(
                        id = if (isChromeOs) R.dimen.dimen_104dp else R.dimen.plan_comparison_padding_dp_104dp
                    )
                )
                .height(
                    dimensionResource(
                        id = if (isChromeOs) R.dimen.dimen_54dp else R.dimen.plan_comparison_padding_dp_54dp
                    )
                )
                .constrainAs(freeTitleImage) {
                    top.linkTo(paidTitleImage.top)
                    // Top-aligned with the paid heading and placed directly to its left, matching
                    // the free column's position in each row.
                    end.linkTo(paidTitleImage.start)
                },
            contentScale = ContentScale.Crop
        )

        Box(
            modifier = Modifier
                .wrapContentHeight()
                .constrainAs(freeText) {
                    centerTo(freeTitleImage)
                },
            contentAlignment = Alignment.Center
        ) {
            // The bottom padding enlarges the text's measured box while the box stays centred on
            // the image. The visible text therefore rises by half the padding: a 10dp padding
            // lifts it 5dp, and 0dp leaves it centred.
            val freeTextBottomPadding = if (northStarPlanComparisonViewModel.isMcafeePlusAdvancePlanAvailable()) {
                if (isChromeOs) R.dimen.dimen_10dp else R.dimen.plan_comparison_padding_dp_10dp
            } else {
                R.dimen.dimen_0dp
            }
            Text(
                text = context.getString(R.string.plan_comparison_free_text),
                color = if (northStarPlanComparisonViewModel.isMcafeePlusAdvancePlanAvailable()) ns_title_text_color else ns_blue_out_circle_color,
                fontSize = dimensionResource(
                    id = if (isChromeOs) R.dimen.textSize_14sp else R.dimen.plan_comparison_textSize_14sp
                ).value.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = poppinsFontFamily,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(bottom = dimensionResource(id = freeTextBottomPadding))
            )
        }

        // Only the advance layout adds the logo beside the headings and the divider under them.
        if (northStarPlanComparisonViewModel.isMcafeePlusAdvancePlanAvailable()) {
            Box(
                modifier = Modifier
                    .background(color = Color.White)
                    .constrainAs(logo) {
                        top.linkTo(paidTitleImage.top)
                        bottom.linkTo(paidTitleImage.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(freeTitleImage.start)
                        width = Dimension.fillToConstraints
                        // The logo box is stretched to exactly the empty corner left of the
                        // headings: from the parent's start to the free heading, and as tall as
                        // the paid heading.
                        height = Dimension.fillToConstraints
                    },
                contentAlignment = Alignment.CenterStart
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_plan_comparison_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(
                            start = dimensionResource(
                                id = if (isChromeOs) R.dimen.dimen_15dp else R.dimen.plan_comparison_padding_dp_15dp
                            )
                        ),
                    contentScale = ContentScale.Fit
                )
            }

            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.dimen_1dp))
                    .background(
                        color = plan_comparison_feature_divider_color.copy(
                            alpha = 0.25f
                        )
                    )
                    .constrainAs(divider1) {
                        // divider1 runs under the heading row; in the advance layout the feature
                        // list starts at its bottom.
                        top.linkTo(paidTitleImage.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
            )
        }

        // The bottom of the screen is stacked upward from the parent's bottom: the
        // continue-with-free button 18dp up, the buy button 8dp above that, then in the advance
        // layout divider2 21dp above the buy button, with the feature list filling the rest.
        val continueWithFreeBottomMargin = dimensionResource(
            id = if (isChromeOs) R.dimen.dimen_18dp else R.dimen.plan_comparison_padding_dp_18dp
        )
        // Both buttons share this size (20sp dimens with the advance plan, 26sp otherwise), so
        // their text sizes always change together.
        val buttonTextSize = if (northStarPlanComparisonViewModel.isMcafeePlusAdvancePlanAvailable()) {
            dimensionResource(id = if (isChromeOs) R.dimen.textSize_20sp else R.dimen.plan_comparison_textSize_20sp)
        } else {
            dimensionResource(id = if (isChromeOs) R.dimen.textSize_26sp else R.dimen.plan_comparison_textSize_26sp)
        }

        TextButton(
            onClick = {
                uiEventListener.onErrorDialogPositiveButtonClick()
            },
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .constrainAs(continueWithFree) {
                    // Linking both start and end to the parent while wrapping the content centres
                    // the button horizontally.
                    bottom.linkTo(parent.bottom, margin = continueWithFreeBottomMargin)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }) {
            Text(
                text = stringResource(R.string.plan_comparison_screen_title),
                fontSize = buttonTextSize.value.sp,
                fontFamily = poppinsFontFamily
            )
        }

        val buyButtonBottomMargin = dimensionResource(
            id = if (isChromeOs) R.dimen.dimen_8dp else R.dimen.plan_comparison_padding_dp_8dp
        )
        // The horizontal inset of the buy button is the 35dp dimen with the advance plan and the
        // 25dp dimen otherwise.
        val buyButtonHorizontalPadding = if (northStarPlanComparisonViewModel.isMcafeePlusAdvancePlanAvailable()) {
            dimensionResource(id = if (isChromeOs) R.dimen.dimen_35dp else R.dimen.common_dp_35dp)
        } else {
            dimensionResource(id = if (isChromeOs) R.dimen.dimen_25dp else R.dimen.plan_comparison_padding_dp_25dp)
        }

        // buttonColors fills the outlined button with the blue colour and white text.
        // RoundedCornerShape(50) takes a percentage, so the corners are half the button's height
        // and the ends are fully rounded.
        OutlinedButton(
            onClick = {
                uiEventListener.onErrorDialogPositiveButtonClick()
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = buyButtonHorizontalPadding)
                .constrainAs(buyTotalProtection) {
                    // The buy button is anchored only by its bottom. Its horizontal extent comes
                    // from fillMaxWidth minus the padding on each side, applied before
                    // constrainAs.
                    bottom.linkTo(continueWithFree.top, margin = buyButtonBottomMargin)
                }, shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ns_blue_out_circle_color,
                contentColor = Color.White
            )
        ) {
            Text(
                text = if (northStarPlanComparisonViewModel.isMcafeePlusAdvancePlanAvailable())
                    stringResource(R.string.plan_comparison_mcafee_plus_advance_text)
                else
                    stringResource(R.string.plan_comparison_total_protection_text),
                fontSize = buttonTextSize.value.sp,
                fontFamily = poppinsFontFamily
            )

        }

        // divider2 exists only in the advance layout, and the feature list's bottom links to it
        // there.
        if (northStarPlanComparisonViewModel.isMcafeePlusAdvancePlanAvailable()) {
            val dividerBottomMargin = dimensionResource(
                id = if (isChromeOs) R.dimen.dimen_21dp else R.dimen.plan_comparison_padding_dp_21dp
            )
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.dimen_1dp))
                    .background(color = line_divider_color)
                    .constrainAs(divider2) {
                        bottom.linkTo(buyTotalProtection.top, margin = dividerBottomMargin)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
            )
        }

        // With the advance plan, the list runs straight down to divider2. Otherwise it stops 21dp
        // (named dimen) above the buy button.
        val featureListBottomMargin = if (northStarPlanComparisonViewModel.isMcafeePlusAdvancePlanAvailable()) {
            dimensionResource(id = R.dimen.dimen_0dp)
        } else {
            dimensionResource(id = if (isChromeOs) R.dimen.dimen_21dp else R.dimen.plan_comparison_padding_dp_21dp)
        }

        // This modifier is built here but applied inside PlanComparisonFeatureList, and only to
        // its LazyColumn in the success state.
        val modifier = Modifier
            .fillMaxWidth()
            .constrainAs(featureList) {
                // These links repeat the branch used when placing the elements. The advance layout
                // links to divider1 and divider2; the other layout links to bannerImage and the
                // buy button, because only those references have composables in that layout.
                if (northStarPlanComparisonViewModel.isMcafeePlusAdvancePlanAvailable()) {
                    top.linkTo(divider1.bottom)
                    bottom.linkTo(divider2.top, margin = featureListBottomMargin)
                } else {
                    top.linkTo(bannerImage.bottom)
                    bottom.linkTo(buyTotalProtection.top, margin = featureListBottomMargin)
                }
                // fillToConstraints fixes the list's height to the gap between its anchors, so the
                // LazyColumn scrolls within that gap rather than pushing the buttons off the
                // screen.
                height = Dimension.fillToConstraints
            }
        // The list is composed before the overlay, so the overlay, composed last, draws on top of
        // it.
        PlanComparisonFeatureList(
            modifier = modifier,
            context = context,
            planComparisonViewModel = northStarPlanComparisonViewModel,
            uiEventListener = uiEventListener,
            isChromeOs = isChromeOs
        )

        // The screen keeps its own remembered reference to the view model's state, separate from
        // the one inside PlanComparisonFeatureList, and recomposes on its own changes.
        val planComparisonFeatureListState by remember {
            northStarPlanComparisonViewModel.planComparisonFeatureListState
        }

        // Covers the screen while plan details are loading or could not be fetched
        if (planComparisonFeatureListState is PlanComparisonState.LoadingPlanDetails
            ||
            planComparisonFeatureListState is PlanComparisonState.ErrorFetchingPlanDetails
        ) {
            // The overlay is full-size and white, and only its top is linked. Being the last
            // child, it hides every other element while loading, and during an error it leaves
            // only the dialog visible over a blank screen.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(color = Color.White)
                    .constrainAs(progressOverlay) {
                        top.linkTo(parent.top)
                    }
            )
        }

    }
}
