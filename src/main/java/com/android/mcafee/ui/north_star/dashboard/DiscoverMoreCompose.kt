/*
 * Renders the dashboard's Discover More section: a title, a corner icon and a swipeable row of
 * cards taken from the dashboard view model. DiscoverMoreCompose passes the view model's
 * MutableStateFlow to DiscoverMoreLayout. That function reads the card list and header from the
 * flow's current value and hands the list, the Activity and the NavController to
 * DiscoverMoreViewPagerCompose. The pager builds one page per card and, when there is more than
 * one page, adds DotsIndicator fed from the same pager state, so the dots follow the swipes. The
 * Activity and NavController are only passed through to the card buttons.
 */
package com.android.mcafee.ui.north_star.dashboard

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.android.mcafee.dashboard.model.DiscoverMoreCard
import com.android.mcafee.theme.dot_text_color
import com.android.mcafee.theme.ns_header_sub_text_style_color
import com.android.mcafee.theme.ns_pink_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.ns_subtitle_text_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Entry point for the section. It asks the view model for the Discover More flow on each
 * composition and delegates all drawing to DiscoverMoreLayout.
 */
@Composable
fun DiscoverMoreCompose(
    northStarDashboardViewModel: NorthStarDashboardViewModel,
    activity: Activity,
    navController: NavController,
) {
    DiscoverMoreLayout(northStarDashboardViewModel.discoverMoreList(), activity, navController)
}

/**
 * Lays out the section header, the corner image and the card pager in one ConstraintLayout. It
 * draws nothing when the card list is empty.
 */
@Composable
fun DiscoverMoreLayout(list: MutableStateFlow<DiscoverMoreMenuCard>, activity: Activity,
                       navController: NavController) {
    // remember has no key, so the State object taken from the flow's value at first composition is
    // kept across recompositions. Reading it through by makes this composable recompose when that
    // State's contents change.
    val discoverMoreCardList by remember { list.value.discoverMoreCardList }
    // With no cards the function returns before the header is read, so neither the title nor the
    // icon is shown.
    if (discoverMoreCardList.isEmpty()) {
        return
    }
    // The header is remembered the same way as the card list. It supplies both the section title
    // text and the corner icon drawable.
    val header by remember { list.value.discoverMoreHeader }

    Box {
        ConstraintLayout(Modifier
            .fillMaxWidth()
            .align(Alignment.TopStart)) {
            // Three references tie the children together: the title sits at top-start, the pager
            // hangs below the title, and the icon sits at top-end.
            val (cardTitleHeader, discoverMoreImageIcon, viewPager) = createRefs()
            Text(
                text = header.sectionTitle.sectionTitle,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(
                            id = R.dimen.dashboard_discover_more_text_padding_top
                        ),
                        start = dimensionResource(id = R.dimen.dashboard_padding_dp_30dp)
                    )
                    .constrainAs(cardTitleHeader) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                    .testTag("dashboard_discover_more")
                    .semantics {
                        // A negative traversal index moves the section title ahead of its siblings
                        // in accessibility traversal. heading() lets screen readers jump to it as
                        // a section heading.
                        traversalIndex = -2f
                        heading()
                    },
                fontFamily = poppinsFontFamily,
                fontWeight = FontWeight.SemiBold,
                fontSize =
                dimensionResource(id = R.dimen.dashboard_textSize_14sp)
                    .value.sp,
                color = ns_subtitle_text_color
            )
            // The pager's Surface is anchored to the bottom of the title, so the top padding here
            // adds to the gap below the title text.
            Surface(
                Modifier
                    .constrainAs(viewPager) {
                        start.linkTo(parent.start)
                        top.linkTo(cardTitleHeader.bottom)
                    }
                    .padding(
                        top = dimensionResource(id = R.dimen.dashboard_discover_more_pager_padding_top)
                    )
                    .background(
                        color = ns_primary_color
                    ),
                color = ns_pink_color
            ) {
                DiscoverMoreViewPagerCompose(discoverMoreCardList, activity, navController)
            }
            // The icon has no content description, so accessibility services treat it as
            // decorative.
            Image(
                painter = painterResource(
                    id = header.topIcon.drawableResId),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(discoverMoreImageIcon) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    }
                    .padding(
                        top =
                        dimensionResource(id = R.dimen.dashboard_discover_more_image_padding_top),
                        end =
                        dimensionResource(id = R.dimen.dashboard_padding_dp_30dp)
                    )
            )
        }
    }
}


/**
 * Builds a fixed-height HorizontalPager with one page per card and, below it, the dot indicator.
 * Each page reads its card by the page index, so page n always shows discoverMoreCardList[n].
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun DiscoverMoreViewPagerCompose(discoverMoreCardList: List<DiscoverMoreCard>, activity: Activity, navController: NavController) {
    // The caller already returns on an empty list. This check keeps the function from building an
    // empty pager when called from elsewhere.
    if (discoverMoreCardList.isNotEmpty()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The pager state is remembered inside the Column, so the current page survives
            // recomposition. It is shared with DotsIndicator below.
            val pagerState = rememberPagerState()
            HorizontalPager(
                count = discoverMoreCardList.count(),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.dashboard_padding_dp_285dp)),
                state = pagerState
            ) { page ->
                // Our page content
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            start =
                            dimensionResource(id = R.dimen.dashboard_padding_dp_30dp),
                            top =
                            dimensionResource(id = R.dimen.dashboard_padding_dp_18dp),
                            end =
                            dimensionResource(id = R.dimen.dashboard_padding_dp_30dp)
                        )
                ) {
                    // Eight references are created for one page. The header text, main button and
                    // register button are composed only when their text is present, so some
                    // references can go unused.
                    val (
                        discoverMoreCardTopImage, discoverMoreCardHeader, discoverMoreCardTitle, discoverMoreCardSubTitle,
                        discoverMoreCardTopIcon, discoverMoreCardTitleMainBtn, discoverMoreCardRegisterBtn, discoverMoreCardCloseIcon,
                    ) = createRefs()
                    // The top image and the optional header text are both pinned to the page's
                    // top-start corner and therefore overlap.
                    Image(
                        painter = painterResource(
                            id = discoverMoreCardList[page].topImage.drawableResId
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .constrainAs(discoverMoreCardTopImage) {
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                            }
                    )
                    // The null-or-empty check runs first, so the !! in the text argument only runs
                    // when headerText is present.
                    if (!discoverMoreCardList[page].header?.headerText.isNullOrEmpty()) {
                        Text(
                            text = discoverMoreCardList[page].header?.headerText!!,
                            modifier = Modifier
                                .constrainAs(discoverMoreCardHeader) {
                                    start.linkTo(parent.start)
                                    top.linkTo(parent.top)
                                },
                            fontFamily = poppinsFontFamily,
                            fontWeight = FontWeight.Medium,
                            fontSize =
                            dimensionResource(id = R.dimen.dashboard_textSize_18sp)
                                .value.sp,
                            color = ns_header_sub_text_style_color,
                        )
                    }
                    // The context is needed to measure the screen for the title's top offset.
                    val context = LocalContext.current
                    // The title's top padding scales with screen width. A width of 360 gives 360 /
                    // 10 = 36 dp.
                    Text(
                        text = discoverMoreCardList[page].title,
                        modifier = Modifier
                            .padding(top =
                            (getScreenWidth(context).div(10)).dp)
                            .constrainAs(discoverMoreCardTitle) {
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                            }
                            .semantics {
                                heading()
                            },
                        fontFamily = poppinsFontFamily,
                        fontWeight = FontWeight.Bold,
                        fontSize =
                        (dimensionResource(id = R.dimen.dashboard_textSize_22sp).value + 2).sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        color = ns_header_sub_text_style_color,
                    )
                    // The subtitle is linked to the title's bottom, so it moves down as the title
                    // grows to one or two lines.
                    Text(
                        text = discoverMoreCardList[page].subTitle,
                        modifier = Modifier
                            .constrainAs(discoverMoreCardSubTitle) {
                                start.linkTo(parent.start)
                                top.linkTo(discoverMoreCardTitle.bottom)
                            },
                        fontFamily = poppinsFontFamily,
                        fontWeight = FontWeight.Medium,
                        fontSize =
                        (dimensionResource(id = R.dimen.dashboard_textSize_15sp).value + 0.5).sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        color = ns_header_sub_text_style_color,
                    )
                    // The header icon is pinned to the page's bottom-start and is given an empty
                    // click handler, so tapping it does nothing.
                    ImageIcon(iconModel =discoverMoreCardList[page].headerIcon, modifier = Modifier
                        .constrainAs(discoverMoreCardTopIcon) {
                            start.linkTo(parent.start)
                            bottom.linkTo(parent.bottom)
                        },{})
                    // The main button is shown only when its title text is non-empty. It is
                    // anchored directly below the subtitle at the start edge.
                    if (!discoverMoreCardList[page].titleMainBtn?.btnTitle.isNullOrEmpty()) {
                        BtnWithArrowUI(discoverMoreCardList[page].titleMainBtn, modifier = Modifier
                            .constrainAs(discoverMoreCardTitleMainBtn) {
                                start.linkTo(parent.start)
                                top.linkTo(discoverMoreCardSubTitle.bottom)
                            }, activity = activity, navController = navController)
                    }
                    // The register button uses the same anchor as the main button: below the
                    // subtitle, at the start edge. It has a fixed 40 by 110 dp size from dimension
                    // resources.
                    if (!discoverMoreCardList[page].registerBtn?.btnTitle.isNullOrEmpty()) {
                        ButtonUI(
                            modifier =Modifier
                                .height(dimensionResource(id = R.dimen.dashboard_padding_dp_40dp))
                                .width(dimensionResource(id = R.dimen.dashboard_padding_dp_110dp))
                                .constrainAs(discoverMoreCardRegisterBtn) {
                                    start.linkTo(parent.start)
                                    top.linkTo(discoverMoreCardSubTitle.bottom)
                                },
                            discoverMoreCardList[page].registerBtn,
                            activity = activity,
                            navController = navController)
                    }
                    // The close icon sits at the page's top-end, padded 8 dp from the edge. Its
                    // click lambda assumes that cardCloseIcon and its actionId are non-null when
                    // tapped, because !! throws otherwise.
                    CachedImageIcon(iconModel = discoverMoreCardList[page].cardCloseIcon, modifier = Modifier
                        .constrainAs(discoverMoreCardCloseIcon) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }.padding(end =
                        dimensionResource(id = R.dimen.dashboard_padding_dp_8dp)),
                        {onCloseIconClicked(discoverMoreCardList[page].cardCloseIcon?.actionId!!)
                        })
                }
            }
            // Dots are shown only when there is something to swipe to. Reading currentPage here
            // recomposes the indicator whenever the pager settles on a new page.
            if(pagerState.pageCount > 1) {
                DotsIndicator(pagerState.pageCount, pagerState.currentPage)
            }
        }
    }
}

/**
 * Draws totalDots circular dots centred in a row, with the dot at selectedIndex drawn larger and
 * in a different colour. An index outside 0 until totalDots leaves every dot in the unselected
 * style.
 */
@Composable
fun DotsIndicator(totalDots: Int, selectedIndex: Int) {
    LazyRow(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = dimensionResource(id = R.dimen.dashboard_padding_dp_20dp),
            bottom = dimensionResource(id = R.dimen.dashboard_padding_dp_27dp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each item emits one dot, followed by a spacer for every dot except the last.
        items(count = totalDots) { index ->
            if (index == selectedIndex) {
                // The selected dot is 7 dp and uses the header text colour.
                Box(modifier = Modifier
                    .size( dimensionResource(id = R.dimen.dashboard_padding_dp_7dp))
                    .clip(CircleShape)
                    .background(color = ns_header_sub_text_style_color))
            } else {
                // Unselected dots are 5 dp and use the dot text colour. With 3 dots and index 1
                // selected, the row reads small, large, small.
                Box(modifier = Modifier
                    .size( dimensionResource(id = R.dimen.dashboard_padding_dp_5dp))
                    .clip(CircleShape)
                    .background(color = dot_text_color))
            }

            // Skipping the spacer after the last dot keeps the row from carrying trailing space,
            // so the centred group stays visually centred.
            if (index != totalDots - 1) {
                // Horizontal padding of 2 dp applies to both sides, so each gap between dots is 4
                // dp wide.
                Spacer(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.dashboard_padding_dp_2dp)))
            }
        }
    }
}
