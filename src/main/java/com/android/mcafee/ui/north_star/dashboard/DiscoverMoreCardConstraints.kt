/*
 * Builds the content of one discover-more card for a given page inside a constraint layout scope
 * supplied by the caller. The invoke method resets the scope and creates five references. It then
 * places a page counter in the top-right corner and stacks the feature title, the card's subtitle
 * and a fixed-height scrollable description down the left edge. A full-width outlined
 * call-to-action button is pinned to the bottom. The scope is shared state: its helper hash is
 * read before the reset and compared afterwards, and the supplied callback runs only when that
 * hash changed. The file-level suppression lets the code reach scope members outside their normal
 * visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.mcafee.ui.north_star.dashboard

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavController
import com.android.mcafee.dashboard.model.DiscoverMoreCard
import com.android.mcafee.theme.ns_black_color
import com.android.mcafee.theme.ns_black_color_text
import com.android.mcafee.theme.ns_grey_700
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R

/**
 * Content of the discover-more carousel card for one page, laid out in a constraint layout:
 * page counter, feature title, subtitle, scrollable description and a call-to-action button.
 */
class DiscoverMoreCardConstraints(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val discoverMoreCardList: List<DiscoverMoreCard>,
    private val page: Int,
    private val activity: Activity,
    private val navController: NavController,
) {
    /**
     * Must run inside the constraint layout that owns the scope, because every child is
     * constrained through that scope's references. The page must lie in 0 until the list size, or
     * the list lookup below throws.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke() {
        run {
            // Captured before the reset so that the helpers built during this pass can be compared
            // with the previous ones at the end.
            val helpersHashCode = scope.helpersHashCode
            // Clears the scope's earlier constraints so the references created next start fresh on
            // every recomposition.
            scope.reset()
            // Exactly five references, one per constrained child: counter, title, subtitle,
            // description and button row.
            var (discoverMoreCounter, discoverMoreTitle, nextSubtitle, discoverMoreDescription, discoverMoreCta) = scope.createRefs()

            // Card shown on this page.
            val card = discoverMoreCardList[page]

            // Running inside the scope brings constrainAs and the parent anchors into reach for
            // every child below.
            with(scope) {
                // One-based position over the total, so page 0 of a five-card list reads 1/5.
                val counterText = "${page + 1}/${discoverMoreCardList.size}"
                Text(
                    text = counterText,
                    modifier = Modifier
                        .constrainAs(discoverMoreCounter) {
                            // Pins the counter to the top-right corner of the card.
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }
                        .testTag("dashboard_discover_more_counter_" + card.featureTitle)
                        .semantics {
                            // Exposes the test tag as a resource id to UI automation. The
                            // feature-title suffix on each tag keeps the tags distinct across
                            // pages.
                            testTagsAsResourceId = true
                        },
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                    color = ns_grey_700,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.Normal,
                )

                Text(
                    text = card.featureTitle,
                    modifier = Modifier
                        .constrainAs(discoverMoreTitle) {
                            // Sits directly under the counter, flush with the left edge.
                            top.linkTo(discoverMoreCounter.bottom)
                            start.linkTo(parent.start)
                        }
                        .testTag("dashboard_discover_more_titleText_" + card.featureTitle)
                        .semantics {
                            testTagsAsResourceId = true
                        },
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                    color = ns_primary_color,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = dimensionResource(id = R.dimen.dashboard_textSize_20sp).value.sp
                )

                Spacer(
                    modifier = Modifier.height(
                        dimensionResource(id = R.dimen.dashboard_padding_dp_9dp)
                    )
                )

                Text(
                    text = card.cardDetail.title,
                    modifier = Modifier
                        .constrainAs(nextSubtitle) {
                            // Chained below the title, so the subtitle moves down if the title
                            // wraps onto more lines.
                            top.linkTo(discoverMoreTitle.bottom)
                            start.linkTo(parent.start)
                        }
                        .testTag("dashboard_discover_more_subtitleText_" + card.featureTitle)
                        .semantics {
                            testTagsAsResourceId = true
                        },
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                    color = ns_black_color_text,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = dimensionResource(id = R.dimen.dashboard_textSize_24sp).value.sp
                )

                Spacer(
                    modifier = Modifier.height(
                        dimensionResource(id = R.dimen.dashboard_padding_dp_8dp)
                    )
                )

                // Fixed-height, scrollable description; long texts get a smaller font and line height.
                val scrollableState = rememberScrollState()
                // Modifier order matters here: the 110dp height is fixed first, and verticalScroll
                // then lets text taller than that box scroll inside it instead of growing the
                // card. Text size and line height switch on length. A 214-character description
                // gets the 14sp size with 20sp lines, while one of 215 characters or more gets
                // 12sp with 16sp lines.
                Text(
                    text = card.cardDetail.description,
                    modifier = Modifier
                        .height(dimensionResource(id = R.dimen.dashboard_padding_dp_110dp))
                        .constrainAs(discoverMoreDescription) {
                            // Below the subtitle and left-aligned, which completes the vertical
                            // chain of counter, title, subtitle and description.
                            top.linkTo(nextSubtitle.bottom)
                            start.linkTo(parent.start)
                        }
                        .verticalScroll(scrollableState)
                        .testTag("dashboard_discover_more_desc_" + card.featureTitle)
                        .semantics {
                            testTagsAsResourceId = true
                        },
                    fontSize = (if (card.cardDetail.description.length < 215)
                        dimensionResource(id = R.dimen.dashboard_textSize_14sp).value
                    else
                        dimensionResource(id = R.dimen.dashboard_textSize_12sp).value)
                        .sp,
                    color = ns_black_color,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.Light,
                    lineHeight = (if (card.cardDetail.description.length < 215)
                        dimensionResource(id = R.dimen.dashboard_textSize_20sp).value
                    else
                        dimensionResource(id = R.dimen.dashboard_textSize_16sp).value)
                        .sp
                )

                // Call-to-action button anchored at the bottom.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = dimensionResource(id = R.dimen.dashboard_padding_dp_4dp),
                        )
                        .constrainAs(discoverMoreCta) {
                            // Only the bottom is linked. The row's full width and centred
                            // arrangement handle horizontal placement, and the top padding keeps
                            // 4dp above the button.
                            bottom.linkTo(parent.bottom)
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // A click runs the action built from this card, the activity and the nav
                    // controller. The caption is built from the list and the page, and zero
                    // content padding lets that caption use the whole button area.
                    OutlinedButton(
                        onClick = DiscoverMoreViewPagerCardAction(card, activity, navController),
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(
                                minWidth = ButtonDefaults.MinWidth,
                                minHeight = dimensionResource(
                                    id = R.dimen.dashboard_padding_dp_32dp
                                )
                            )
                            .testTag("dashboard_discover_more_btn_" + card.featureTitle)
                            .semantics {
                                testTagsAsResourceId = true
                            },
                        shape = RoundedCornerShape(
                            dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xFF4258FF),
                            contentColor = Color(0xFF4258FF)
                        ),
                        contentPadding = PaddingValues(0.dp),
                        content = { DiscoverMoreViewPagerCtaCaption(discoverMoreCardList, page)(this) }
                    )
                }
            }
            // The hash taken before the reset is compared with the current one, so the caller is
            // told only when building this content changed the scope's helpers.
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
