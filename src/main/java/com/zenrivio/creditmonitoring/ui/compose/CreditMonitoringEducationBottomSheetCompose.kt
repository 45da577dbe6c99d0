/*
 * Shows a scrolling bottom-sheet screen that explains credit monitoring: a tappable divider, an
 * illustration, a title and description, a swipeable card carousel with a page counter and dots,
 * and one action button. The carousel content is a list fetched from
 * CreditMonitoringLearnMoreViewModel. The list's size sets the page count and the number of dots,
 * and each page index picks the title and desc1 shown on that page. The pager's current page flows
 * into DotsIndicator, which publishes a ScreenAnalytics event whenever it changes and hands each
 * dot to DotsIndicatorItemLambda, while the view model's shouldShowCard value decides whether a
 * coloured side card is drawn beside the carousel. The host supplies Resources for the fixed
 * strings and two callbacks: closeClick, fired by the divider, and setUpClick, fired by the
 * button.
 */
package com.zenrivio.creditmonitoring.ui.compose

import android.content.res.Resources
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.cm_education_bg_color
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_grey_700
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.theme.unselected_dot_color
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditMonitoringLearnMoreViewModel

/**
 * Builds the whole sheet inside one scrolling column. resources supplies the fixed strings, and
 * viewModel supplies the carousel items and the shouldShowCard flag. isFromSubsDetailsCMLearnMore
 * changes only the button label, not what the button does. closeClick is reached only from the
 * divider image, and setUpClick only from the button.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CreditMonitoringEducationBottomSheetCompose(resources: Resources,
                                                viewModel: CreditMonitoringLearnMoreViewModel,
                                                isFromSubsDetailsCMLearnMore:Boolean,
                                                 setUpClick: () -> Unit, closeClick: () -> Unit) {
    // Prefix for most test tags below, so the parent column is tagged "cm_education_parent" and
    // the button "cm_education_button". The page counter and the dots row use literal tags that do
    // not start with it.
    val screenName = "cm_education"
    // Fetched with the current Context on every recomposition of this function, since the call is
    // not wrapped in remember. The list drives the pager page count, the per-page texts and the
    // number of dots.
    val data: List<CreditMonitoringLearnMoreViewModel.CreditMonitoringCarouselViewData> = viewModel.getCreditMonitoringQuickTourInfoData(LocalContext.current)
    // The page count is given as a lambda over data.size rather than a fixed number. With an empty
    // list the pager has no pages, so the page content that indexes data[page] is never composed.
    // The pager opens on index 0, the first card.
    val pagerState = rememberPagerState(initialPage = 0) { data.size }

    // Only the start and bottom edges of the sheet are padded here. Children that should stop
    // short of the right edge add their own end padding, while the carousel row keeps end 0 so
    // that it reaches the sheet's right edge.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(dimensionResource(id = R.dimen.dimen_18dp)))
            .padding(end = 0.dp, start = dimensionResource(id = R.dimen.dimen_24dp), top = 0.dp, bottom = dimensionResource(id = R.dimen.dimen_20dp))
            .testTag("${screenName}_parent")
            .semantics {
                // Most semantics blocks in this function pair a content description with a
                // CollectionInfo taken from CreditMonitoringComposeConstant. The testTag beside
                // each one gives UI tests a stable handle on the same node.
                contentDescription = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_PARENT_DESCRIPTION
                collectionInfo = CollectionInfo(rowCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_PARENT_ROW_COUNT, columnCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_PARENT_COLUMN_COUNT)
            }
            .nestedScroll(rememberNestedScrollInteropConnection())
            .verticalScroll(rememberScrollState())
    ) {
        // A nested scroll interop connection is installed on the outer column so that scrolling inside this
        // Compose content is shared with the hosting View-based parent, such as a bottom sheet
        // container.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .testTag("${screenName}_header")
                .semantics {
                    contentDescription = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_HEADER_DESCRIPTION
                    collectionInfo = CollectionInfo(
                        rowCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_HEADER_ROW_COUNT, columnCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_HEADER_COLUMN_COUNT)
                }
                .fillMaxSize()
        ) {

            // The divider image passes a null contentDescription, but its semantics block still
            // supplies one. Padding is applied before clickable, so the clickable area is only the
            // image inside the padding: a tap on the top or end padding does not call closeClick.
            Image(
                painter = painterResource(R.drawable.ic_bottom_sheet_divider),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        top = dimensionResource(id = R.dimen.dimen_12dp),
                        start = 0.dp, bottom = 0.dp, end = dimensionResource(id = R.dimen.dimen_24dp)
                    )
                    .testTag("${screenName}_divider_icon")
                    .semantics {
                        contentDescription = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_DIVIDER_ICON_DESCRIPTION
                        collectionInfo = CollectionInfo(
                            rowCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_DIVIDER_ICON_ROW_COUNT, columnCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_DIVIDER_ICON_COLUMN_COUNT)
                    }
                    .clickable {
                        closeClick()
                    }
            )

            // heightIn and widthIn come before padding, so the cap includes the padding. The drawn
            // image gets at most the cap minus the top padding in height, and at most the cap
            // minus the end padding in width.
            Image(
                painter = painterResource(R.drawable.illo0316),
                contentDescription = null,
                modifier = Modifier
                    .heightIn(max = dimensionResource(id = R.dimen.dimen_150dp))
                    .widthIn(max = dimensionResource(id = R.dimen.dimen_150dp))
                    .padding(
                        top = dimensionResource(id = R.dimen.dimen_20dp),
                        start = 0.dp, bottom = 0.dp, end = dimensionResource(id = R.dimen.dimen_24dp)
                    )
                    .align(Alignment.CenterHorizontally)
                    .testTag("${screenName}_icon")
                    .semantics {
                        contentDescription = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_ICON_DESCRIPTION
                        collectionInfo = CollectionInfo(
                            rowCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_ICON_ROW_COUNT,
                            columnCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_ICON_COLUMN_COUNT
                        )
                    }
            )


            // dimensionResource returns a Dp; taking its .value and turning it into sp keeps the
            // number but lets the user's font scale apply, so a resource that resolves to 24dp
            // yields 24.sp. Every font size and the letter spacing below use the same conversion.
            Text(
                resources.getString(R.string.cm_bottom_sheet_title),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.dimen_20dp),
                        start = 0.dp, bottom = 0.dp, end = dimensionResource(id = R.dimen.dimen_24dp)
                    )
                    .testTag("${screenName}_title")
                    .semantics {
                        contentDescription = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_TITLE_DESCRIPTION
                        collectionInfo = CollectionInfo(
                            rowCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_TITLE_ROW_COUNT, columnCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_TITLE_COLUMN_COUNT)
                    }, color = ns_gray_900_color,
                fontSize = dimensionResource(id = R.dimen.textSize_24sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily
            )

            // Uses the same end padding as the title, so both texts wrap short of the sheet's
            // right edge, unlike the carousel row below.
            Text(
                resources.getString(R.string.cm_bottom_sheet_desc),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.dimen_12dp),
                        start = 0.dp, bottom = 0.dp, end = dimensionResource(id = R.dimen.dimen_24dp)
                    )
                    .testTag("${screenName}_desc")
                    .semantics {
                        contentDescription = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_DESCRIPTION_DESCRIPTION
                        collectionInfo = CollectionInfo(
                            rowCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_DESCRIPTION_ROW_COUNT,
                            columnCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_DESCRIPTION_COLUMN_COUNT
                        )
                    }, color = ns_gray_800_color,
                fontSize = dimensionResource(id = R.dimen.textSize_16sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = poppinsFontFamily
            )


            // End padding is 0 here, unlike the texts above, so the row reaches the sheet's right
            // edge, where the side slot at the end of the row sits.
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.padding(
                    top = dimensionResource(id = R.dimen.dimen_20dp),
                    start = 0.dp, bottom = 0.dp, end = 0.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // In the Row, this card has weight 13 and the side slot weight 1, so the width
                    // is split 13/14 to 1/14: a 280dp row gives the card 260dp and the slot 20dp.
                    // The card's height is fixed by the dimen_190dp resource, whatever its pages
                    // contain.
                    Column(
                        modifier = Modifier
                            .background(
                                cm_education_bg_color,
                                RoundedCornerShape(dimensionResource(id = R.dimen.dimen_16dp))
                            )
                            .height(dimensionResource(id = R.dimen.dimen_190dp))
                            .fillMaxWidth()
                            .weight(13f)

                    ) {
                        // weight(1f) in this vertical Column gives the pager all the card height
                        // left after the unweighted dots column below has been measured. This
                        // keeps the dots at the bottom of the card while the pager's height does
                        // not depend on page text length.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)

                        ) {

                            // Swiping changes pagerState.currentPage. That value is passed to
                            // DotsIndicator further down, so the highlighted dot and the analytics
                            // event follow the visible page.
                            HorizontalPager(
                                state = pagerState,
                                verticalAlignment = Alignment.Top,
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .testTag("${screenName}_viewpager")
                                    .semantics {
                                        contentDescription = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_VIEWPAGER_DESCRIPTION
                                        collectionInfo = CollectionInfo(rowCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_VIEWPAGER_ROW_COUNT, columnCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_VIEWPAGER_COLUMN_COUNT)
                                    }
                            )
                            {
                                // page runs from 0 to data.size - 1 and is shown one-based in the
                                // counter and title.
                                page ->
                                Row(
                                    modifier = Modifier,
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    Column(
                                        modifier = Modifier
                                            .padding(
                                                top = dimensionResource(id = R.dimen.dimen_12dp),
                                                start = dimensionResource(id = R.dimen.dimen_28dp),
                                                bottom = 0.dp, end = dimensionResource(id = R.dimen.dimen_11dp)
                                            )
                                            .fillMaxWidth(),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start,
                                    ) {
                                        Row(
                                            modifier = Modifier
                                                .padding(
                                                    start = 0.dp,
                                                    end = dimensionResource(id = R.dimen.dimen_18dp),
                                                    top = 0.dp,
                                                    bottom = 0.dp
                                                )
                                                .fillMaxWidth(),
                                            horizontalArrangement = Arrangement.End,
                                            verticalAlignment = Alignment.Top,
                                        ) {
                                            // On the third of five pages, page is 2, the counter
                                            // reads "3/5" and the test tag becomes
                                            // discover_more_counter_3. Its semantics block sets
                                            // only CollectionInfo, so no description constant is
                                            // attached to the counter.
                                            Text("${page + 1}/${data.size}",
                                                modifier = Modifier.testTag("discover_more_counter_${page + 1}").semantics {
                                                    collectionInfo = CollectionInfo(
                                                        rowCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_VIEWPAGED_DESCRIPTION_ROW_COUNT,
                                                        columnCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_VIEWPAGED_DESCRIPTION_COLUMN_COUNT
                                                    )
                                                },
                                                color = ns_grey_700,
                                                fontSize = dimensionResource(id = R.dimen.textSize_12sp).value.sp,
                                                fontWeight = FontWeight.Normal,
                                                fontFamily = poppinsFontFamily
                                            )
                                        }

                                        // Repeats the one-based number before the item's title; on
                                        // page index 2 it shows "3. " followed by data[2].title.
                                        Text("${page + 1}. ${data[page].title}",
                                            modifier = Modifier
                                                .testTag("${screenName}_screen_title")
                                                .semantics {
                                                    contentDescription = CreditMonitoringComposeConstant.CM_EDUCATION_SCREEN_TITLE_DESCRIPTION
                                                    collectionInfo = CollectionInfo(
                                                        rowCount = CreditMonitoringComposeConstant.CM_EDUCATION_SCREEN_TITLE_ROW_COUNT,
                                                        columnCount = CreditMonitoringComposeConstant.CM_EDUCATION_SCREEN_TITLE_COLUMN_COUNT
                                                    )
                                                },
                                            color = ns_gray_900_color,
                                            fontSize = dimensionResource(id = R.dimen.textSize_18sp).value.sp,
                                            fontWeight = FontWeight.SemiBold,
                                            fontFamily = poppinsFontFamily
                                        )

                                        // desc1 is read from the same list element as the title,
                                        // so the title and body on a page always come from the
                                        // same item.
                                        Text(
                                            data[page].desc1,
                                            modifier = Modifier
                                                .padding(
                                                    top = dimensionResource(id = R.dimen.dimen_12dp),
                                                    start = 0.dp, bottom = 0.dp, end = 0.dp
                                                )
                                                .testTag("${screenName}_screen_desc")
                                                .semantics {
                                                    contentDescription = CreditMonitoringComposeConstant.CM_EDUCATION_SCREEN_DESC_DESCRIPTION
                                                    collectionInfo = CollectionInfo(
                                                        rowCount = CreditMonitoringComposeConstant.CM_EDUCATION_SCREEN_DESC_ROW_COUNT,
                                                        columnCount = CreditMonitoringComposeConstant.CM_EDUCATION_SCREEN_DESC_COLUMN_COUNT
                                                    )
                                                },
                                            color = ns_gray_800_color,
                                            fontSize = dimensionResource(id = R.dimen.textSize_14sp).value.sp,
                                            fontWeight = FontWeight.Normal,
                                            fontFamily = poppinsFontFamily
                                        )
                                    }
                                }

                            }
                        }
                        // This column is not weighted, so it keeps its natural height and is
                        // measured before the pager. The dimen_10dp bottom padding lifts the dots
                        // off the card's lower edge.
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Bottom,
                            modifier = Modifier.padding(
                                top = 0.dp,
                                start = 0.dp,
                                bottom = dimensionResource(id = R.dimen.dimen_10dp),
                                end = 0.dp)
                        ) {
                            // totalDots is data.size, so there is one dot per page. selectedIndex
                            // is read from the pager state on each recomposition, and viewModel is
                            // passed through for the per-dot drawing.
                            DotsIndicator(
                                totalDots = data.size,
                                pagerState.currentPage,
                                ns_primary_color,
                                unselected_dot_color,
                                viewModel
                            )
                        }
                    }

                    // Both branches place a column with the same height, start padding and weight
                    // 1 in the slot, so the carousel card keeps its 13/14 share whether or not the
                    // side card is drawn. Only the fill differs: a rounded shape in
                    // cm_education_bg_color versus plain white.
                    if(viewModel.shouldShowCard.value) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(dimensionResource(id = R.dimen.dimen_190dp))
                                .padding(start = dimensionResource(id = R.dimen.dimen_6dp))
                                .weight(1f)

                        ) {
                            // Only the start corners are rounded. The end corners stay square
                            // because this row runs to the sheet's right edge.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .height(dimensionResource(id = R.dimen.dimen_190dp))
                                    .background(
                                        cm_education_bg_color,
                                        RoundedCornerShape(
                                            topStart = dimensionResource(id = R.dimen.dimen_24dp),
                                            topEnd = 0.dp,
                                            bottomEnd = 0.dp,
                                            bottomStart = dimensionResource(id = R.dimen.dimen_24dp)
                                        )
                                    )


                            ) {
                            }
                        }

                    } else {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White)
                                .height(dimensionResource(id = R.dimen.dimen_190dp))
                                .padding(start = dimensionResource(id = R.dimen.dimen_6dp))
                                .weight(1f)

                        ) {

                        }
                    }
                }
            }

            // End padding restores the inset that the carousel row left out, so the button lines
            // up with the texts above it.
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.padding(
                    start = 0.dp, top = dimensionResource(id = R.dimen.dimen_30dp),
                    end = dimensionResource(id = R.dimen.dimen_24dp),
                    bottom = dimensionResource(id = R.dimen.dimen_25dp))
            ) {
                // The click always calls setUpClick, including when the label shows the got-it
                // text; what follows depends on the callback the host passed in.
                Button(
                    onClick = {
                        setUpClick()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight =  dimensionResource(
                            id = R.dimen.dimen_24dp))
                        .testTag("${screenName}_button")
                        .semantics {
                            contentDescription = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_BUTTON_DESCRIPTION
                            collectionInfo = CollectionInfo(
                                rowCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_BUTTON_ROW_COUNT,
                                columnCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_BUTTON_COLUMN_COUNT
                            )
                        }
                    ,
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_32dp)),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(R.color.primary_button_tint_color),
                        contentColor = colorResource(R.color.primary_btn_text_selector)
                    ),
                    contentPadding = PaddingValues(dimensionResource(id = R.dimen.dimen_10dp))

                    ) {
                    // true selects credit_monitoring_got_it_button_text, and false selects
                    // setup_button. The text sets its own white colour, so the contentColor in the
                    // button colours above does not change this label.
                    Text(
                        if(isFromSubsDetailsCMLearnMore){resources.getString(R.string.credit_monitoring_got_it_button_text)} else {resources.getString(R.string.setup_button)},
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = dimensionResource(id = R.dimen.textSize_16sp).value.sp,
                        fontFamily = openSansFontFamily,
                        letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .testTag("${screenName}_next_btn")
                            .semantics {
                                contentDescription = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_NEXT_BUTTON_DESCRIPTION
                                collectionInfo = CollectionInfo(
                                    rowCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_NEXT_BUTTON_ROW_COUNT,
                                    columnCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_NEXT_BUTTON_COLUMN_COUNT
                                )
                            }
                        )
                }
            }
        }
    }
}

/**
 * Draws one dot per page and reports the selected page to analytics. It keeps no page state of its
 * own: selectedIndex comes from the caller, and the drawing of each dot is delegated to
 * DotsIndicatorItemLambda, with viewModel passed straight through.
 */
@Composable
fun DotsIndicator(
    totalDots: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unSelectedColor: Color,
    viewModel: CreditMonitoringLearnMoreViewModel
) {
    // The event is published once each time the selected page changes. The screen name is
    // one-based, so selectedIndex 0 is reported as "credit_education_learn_more_1".
    LaunchedEffect(selectedIndex) {
        // Every field except screenName is fixed, so events for different pages differ only by the
        // numeric suffix. With totalDots 0 the effect still runs once, reporting page 1.
        ScreenAnalytics(
            "credit_monitoring",
            "onboarding",
            "id_protection",
            screenDetails = "credit_education",
            screenType = "education",
            screenName = "credit_education_learn_more_${selectedIndex + 1}",
            screenFlow = "credit_enrollment"
        ).publish()
    }
    // Arrangement.Center centres the dots horizontally when they take less than the full width.
    // The semantics block gives the whole row one description, rather than a description on each
    // dot.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag("cm_education_dots_indicator")
            .semantics {
                contentDescription = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_DOTS_INDICATOR_DESCRIPTION
                collectionInfo = CollectionInfo(
                    rowCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_DOTS_INDICATOR_ROW_COUNT,
                    columnCount = CreditMonitoringComposeConstant.CM_EDUCATION_SHEET_DOTS_INDICATOR_COLUMN_COUNT
                )
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,

    ) {
         // DotsIndicatorItemLambda receives the same five shared arguments for every dot and
         // returns a function. That function is invoked at once with this LazyItemScope and the
         // dot's index, so index is the only input that differs between dots.
         items(totalDots) { index ->
              DotsIndicatorItemLambda(selectedIndex, totalDots, viewModel, selectedColor, unSelectedColor)(this, index)
          }
    }
}
