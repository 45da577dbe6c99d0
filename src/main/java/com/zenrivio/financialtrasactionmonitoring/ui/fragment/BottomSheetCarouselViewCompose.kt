/*
 * Renders a bottom-sheet carousel in Compose with a header divider image, a horizontal pager built
 * from the view model's carousel data, a row of indicator dots and a Next button. One pager state,
 * created in BottomSheetCarouselViewCompose, is shared by the pager, the dots and the button's
 * click handler, so swiping and pressing Next move the same current page. DotsIndicator compares
 * that page with the index the view model last stored and sends analytics only when the two
 * differ, then stores the new page. ShowContentWithHyperLink builds a description with one
 * colored, annotated link span between two texts, and opens the annotated URL when a tap lands
 * inside that span.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.unselected_dot_color
import com.android.mcafee.theme.openSansFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.CarouselViewBottomSheetViewModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BottomSheetCarouselViewCompose(
    resources: Resources,
    goToNextScreen: () -> (Unit),
    viewModel: CarouselViewBottomSheetViewModel
) {
    // Prefix for every test tag built in this composable, giving tags such as
    // "ftm_education_parent" and "ftm_education_viewpager".
    val screenName = "ftm_education"
    val context =  LocalContext.current
    // Called again on each recomposition; the size of this list sets the pager's page count and
    // the number of dots.
    val carouselPageListData =  viewModel.getCarouselData(context)
    // The page count is a lambda, so the pager reads the list's size when it needs it; an empty
    // list gives zero pages and no dots. rememberPagerState keeps the current page across
    // recompositions.
    val state = rememberPagerState(pageCount = { carouselPageListData.size })

    ConstraintLayout(
        modifier = Modifier
            .background(
                color = Color.White,
                shape = RoundedCornerShape(18.dp)
            ).padding(
                bottom = dimensionResource(id = R.dimen.dashboard_padding_dp_30dp)
            ).heightIn(min = 500.dp)
            .testTag(screenName + "_parent")
            .semantics {  },
    ) {

        // One reference each for the header column, the dots indicator and the bottom button
        // layout.
        val (headerRef, dotsIndicatorRef, bottomLayoutRef) = createRefs()

        Column(
            modifier = Modifier
                .constrainAs(headerRef) {
                    // Linking both the top and the bottom to the parent centers the header
                    // vertically inside the parent, which is at least 500dp tall.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)

                }.testTag(screenName + "_header")
                .semantics {  },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painterResource(id = R.drawable.ic_bottom_sheet_divider),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = dimensionResource(id = R.dimen.dimen_12dp))
                    .testTag(screenName + "_divider_icon")
                    .semantics {  },
                contentDescription = resources.getString(R.string.bottom_sheet_divider_description)
            )
            val pageCount = carouselPageListData.size
            val getScreenPadding = dimensionResource(id = R.dimen.dimen_25dp)
            val getHorizontalPadding = dimensionResource(id = R.dimen.dimen_35dp)
            // This pager uses the same state that DotsIndicator and the Next button's handler
            // read, so a swipe here changes the selected dot and the page the button moves on
            // from.
            HorizontalPager(
                modifier = Modifier
                    .padding(start = getHorizontalPadding, end = getHorizontalPadding, top = getScreenPadding)
                    .align(Alignment.CenterHorizontally)
                    .testTag(screenName + "_viewpager")
                    .semantics {  },
                state = state,
                verticalAlignment = Alignment.Top
            ) { page ->
                CarouselItemContent(carouselPageListData, screenName, resources, viewModel).itemContent(page)
            }
        }

        ConstraintLayout(modifier = Modifier
            .padding(bottom = dimensionResource(id = R.dimen.dashboard_padding_dp_52dp))
            .constrainAs(dotsIndicatorRef) {
                // Like the header, the indicator is linked to both parent edges, so it is centered
                // vertically rather than stacked below the pager.
                bottom.linkTo(parent.bottom)
                top.linkTo(parent.top)

            }
            .testTag(screenName + "_indicator")
            .semantics {  }) {
            // Reading state.currentPage here makes this block recompose on each page change, which
            // is what triggers the analytics check in DotsIndicator.
            DotsIndicator(
                totalDots = carouselPageListData.size,
                selectedIndex = state.currentPage,
                selectedColor = ns_primary_color, unSelectedColor = unselected_dot_color, viewModel
            )
        }


        ConstraintLayout(
            modifier = Modifier
                .constrainAs(bottomLayoutRef) {
                    // Only the bottom edge is constrained, so the button layout sits at the
                    // parent's bottom edge, above the parent's 30dp bottom padding.
                    bottom.linkTo(parent.bottom)
                }
                .testTag(screenName + "_bottom_layout")
                .semantics {  }
        ) {
            // Next pages through the carousel; on the last page it leaves by goToNextScreen.
            Button(
                onClick = LaunchNextPage(rememberCoroutineScope(), state, carouselPageListData, goToNextScreen),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.dimen_35dp)),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.primary_button_tint_color),
                    contentColor = colorResource(id = R.color.primary_btn_text_selector)
                )
            ) {
                Text(text = resources.getString(R.string.btn_next))
            }
        }
    }
}

/**
 * Draws one dot per page, centered in a full-width row, and reports page changes to the view
 * model.
 */
@Composable
fun DotsIndicator(
    totalDots: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unSelectedColor: Color,
    viewModel: CarouselViewBottomSheetViewModel
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag("ftm_education_dots_indicator")
            .semantics {  },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The previous index must be read before setSelectedIndex overwrites it; with the order
        // reversed the two values would always match and no analytics would be sent.
        val lastCurrentIndex = viewModel.selectedIndexValue.value
        // Example: the stored value is 0 and the pager moves to page 1, so both events are sent
        // and 1 is stored. A later pass with page 1 still selected sends nothing.
        if(lastCurrentIndex != selectedIndex) {
            viewModel.sendFTMEducationModalScreenAnalytics(selectedIndex)
            // For page index 3 only the screen event is sent; every other changed index also sends
            // the click-action event.
            if(selectedIndex != 3) {
                viewModel.sendFTMEnrollmentClickActionAnalytics(selectedIndex)
            }
        }
        viewModel.setSelectedIndex(selectedIndex)

        // With totalDots of zero the row is empty.
        items(totalDots) { index ->
            DotsIndicatorItem(
                selectedIndex = selectedIndex,
                selectedColor = selectedColor,
                unSelectedColor = unSelectedColor,
                totalDots = totalDots
            ).invoke(this, index)
        }
    }
}

@Composable
fun ShowContentWithHyperLink(
    resources: Resources,
    viewModel: CarouselViewBottomSheetViewModel,
    screenName: String,
    desc1:String,
    desc2: String,
    separator: String? = " "

) {
    // The link's visible text comes from a string resource; only this text becomes tappable.
    val urlSpan = resources.getString(R.string.safe_and_secure_link_text)
    val str = buildAnnotatedString {
        append(desc1)
        append(" ")
        // Start and end are taken before the link text is appended, so the annotation covers
        // exactly those characters. Example: desc1 "Read" makes "Read " with length 5, and a
        // 10-character link text gives the range 5 to 15.
        val start = this.length
        val end = this.length + urlSpan.length
        addStringAnnotation(
            tag = "envestnet",
            annotation = viewModel.yodleeURL,
            start = start,
            end = end
        )
        // The primary color is applied only to the link text; desc1, the separator and desc2 keep
        // the style passed to ClickableText.
        withStyle(style = SpanStyle(color = ns_primary_color)) {
            append(urlSpan)
        }
        // The separator defaults to a single space between the link text and desc2.
        append(separator)
        append(desc2)

    }
    Column(
        modifier = Modifier
            .testTag("envestnet_link")
            .semantics { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The URI handler is read here in composable scope because the onClick lambda below is not
        // composable and cannot read a composition local.
        val uriHandler = LocalUriHandler.current
        // On a tap, the annotations with the same tag at the tapped offset are looked up; a tap
        // outside the link span finds none and does nothing, and otherwise the first match's
        // stored URL is opened.
        ClickableText(
            modifier = Modifier
                .testTag(screenName + "_description")
                .semantics { }
                .padding(top = dimensionResource(id = R.dimen.dimen_10dp)),
            text = str,
            style = TextStyle(
                color = ns_gray_800_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFontFamily
            ),
            onClick = { offset ->
                str.getStringAnnotations(
                    tag = "envestnet",
                    start = offset,
                    end = offset
                )
                    .firstOrNull()?.let { annotation ->
                        uriHandler.openUri(annotation.item)
                    }
            }
        )
    }

}
